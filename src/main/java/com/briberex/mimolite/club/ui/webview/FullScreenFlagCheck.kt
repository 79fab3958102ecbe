/*
 * Reads an integer flag from the DApp URL's query and stores whether bit 0 is set in the shared
 * BooleanRef.
 */
package com.briberex.mimolite.club.ui.webview

import android.net.Uri
import kotlin.jvm.internal.Ref

internal class FullScreenFlagCheck(
    private val dAppUrl: String,
    private val result: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        val uri = Uri.parse(dAppUrl)
        // A missing or non-numeric value counts as 0. For example, 3 gives true and 2 gives false.
        val flag = uri.getQueryParameter("zapry_flag")?.toIntOrNull() ?: 0
        // Bit 0 of the flag requests full-screen mode
        val isFullScreen = (flag and 0x1) == 0x1
        result.element = isFullScreen
    }
}
