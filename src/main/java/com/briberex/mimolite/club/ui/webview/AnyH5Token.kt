/*
 * Captures the full generic type H5Data<Any> so Gson can deserialize it despite erasure.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.H5Data
import com.google.gson.reflect.TypeToken

class AnyH5Token: TypeToken<H5Data<Any>>()
