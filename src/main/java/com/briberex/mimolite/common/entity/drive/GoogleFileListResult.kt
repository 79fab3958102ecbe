/*
 * Pairs a possibly null list of Drive file infos with an optional Intent.
 */
package com.briberex.mimolite.common.entity.drive

import android.content.Intent

data class GoogleFileListResult(
        val list: List<GoogleFileInfo>?,
        val recoverableLaunchIntent: Intent?) {

}
