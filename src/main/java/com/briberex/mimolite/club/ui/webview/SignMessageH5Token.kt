/*
 * Captures H5Data<SignMessage> as a full generic type so Gson can deserialize it.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.SignMessage
import com.google.gson.reflect.TypeToken

class SignMessageH5Token: TypeToken<H5Data<SignMessage>>()
