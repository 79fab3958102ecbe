/*
 * Returns the message of the request's SignMessage, or null when the request has no parsed object.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.SignMessage

internal class SignMessageProvider(
    private val h5Data: H5Data<SignMessage>
) : () -> String? {

    override fun invoke(): String? {
        return h5Data.jsonObject?.message
    }
}
