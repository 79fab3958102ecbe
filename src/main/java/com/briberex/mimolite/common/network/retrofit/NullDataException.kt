/*
 * IOException with the fixed message "data is null", used when a success code arrives without
 * data.
 */
package com.briberex.mimolite.common.network.retrofit

import java.io.IOException

class NullDataException : IOException("data is null") {

}
