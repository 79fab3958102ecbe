/*
 * Parses a signing result from JSON params and sends it to the page through
 * window.tron.sendResponse on the UI thread.
 */
package com.briberex.mimolite.club.ui.webview

import com.facebook.react.bridge.UiThreadUtil
import java.io.IOException
import org.json.JSONObject
import unnamed.AppLogger

internal class OtherActionCallback(
    private val params: String?,
    private val fragment: DAppFragment
) : () -> Unit {

    override fun invoke() {
        // Null params become an empty string, which JSONObject rejects with a JSONException.
        // getString and get also throw when a key is missing.
        val paramObject = JSONObject(params ?: "")
        val dappToRnId = paramObject.getString("dappToRnId")
        val objSignature = paramObject.get("signature")
        // A String is quoted into a JS string literal. A JSONObject is written as JSON, with
        // escaped slashes turned back into "/". Any other type is logged and then thrown as an
        // IOException.
        val signature = when (objSignature) {
            is String -> {
                JSONObject.quote(objSignature)
            }
            is JSONObject -> {
                objSignature.toString().replace("\\/", "/")
            }
            else -> {
                AppLogger.info(fragment.logTag, "sign callback objSignature type error $objSignature")
                throw IOException()
            }
        }

        AppLogger.info(fragment.logTag, "sign callback $dappToRnId $signature")

        // signature always has at least its quotes or braces, so only an empty dappToRnId skips
        // the reply.
        if (dappToRnId.isNotEmpty() && signature.isNotEmpty()) {
            val js = "window.tron.sendResponse(${idLiteral(dappToRnId)}, $signature)"
            AppLogger.debug(fragment.logTag, "sign callback js=$js")
            UiThreadUtil.runOnUiThread {
                fragment.evaluateJavascript(js)
            }
        }
    }

    /**
     * A numeric id such as 42 is written bare, while abc becomes "abc".
     */
    private fun idLiteral(id: String): String {
        return if (id.toLongOrNull() != null) id else JSONObject.quote(id)
    }
}
