/*
 * Builds the string to sign by passing the raw typed message to the fragment's view model on each
 * call.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.SignTypeMessage

internal class SignTypeMessageProvider(
    private val fragment: DAppFragment,
    private val signMessage: SignTypeMessage
) : () -> String {

    override fun invoke(): String {
        return fragment.viewModel.signTypeMessage(signMessage.raw)
    }
}
