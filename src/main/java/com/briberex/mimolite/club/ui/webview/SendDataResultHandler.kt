/*
 * Shows a success or failure toast for a send result. The toast uses the application context from
 * AppContextHolder, and the text comes from the fragment's resources.
 */
package com.briberex.mimolite.club.ui.webview

import unnamed.AppContextHolder
import unnamed.CoroutineBuilders
import social.cyberflow.zapry.R

internal class SendDataResultHandler(
    private val fragment: DAppFragment
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        CoroutineBuilders.showToast(
            AppContextHolder.getContext(),
            fragment.getString(if (result) R.string.common_success else R.string.common_failed),
            true
        )
    }
}
