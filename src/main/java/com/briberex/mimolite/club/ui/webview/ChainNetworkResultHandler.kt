/*
 * Turns the result of a chain lookup into either an error reply to the page's JavaScript plus a
 * toast, or the wallet-connect dialog. It is used as an (ApiResult<Chain?>) -> Unit callback, and
 * the id of the H5Data request links each reply to the page's pending call.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.model.EthereumChain
import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.common.network.retrofit.ApiResult
import org.json.JSONObject
import unnamed.CoroutineBuilders
import social.cyberflow.zapry.R

internal class ChainNetworkResultHandler(
    private val fragment: DAppFragment,
    private val h5Data: H5Data<EthereumChain>,
    private val connectDialog: ConnectWalletAlertDialog
) : (ApiResult<Chain?>) -> Unit {

    override fun invoke(result: ApiResult<Chain?>) {
        when (result) {
            is ApiResult.Failure -> {
                // The reply is window.ethereum.sendResponse(id, {error: ...}). JSONObject.quote
                // wraps the message in double quotes and escapes it, so it stays one JS string. A
                // null localizedMessage is sent as the text null.
                fragment.evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, {error:${JSONObject.quote(result.throwable.localizedMessage.toString())}})")
                // Every non-success branch clears dialogShowing. The success branch leaves it
                // unchanged and opens the dialog.
                fragment.dialogShowing = false
                CoroutineBuilders.showToast(
                    fragment.requireActivity(), fragment.getString(R.string.d_app_not_support), true
                )
            }
            is ApiResult.Failure2 -> {
                // Failure2 and Empty send their message field in the same reply and show the same
                // toast.
                fragment.evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, {error:${JSONObject.quote(result.message.toString())}})")
                fragment.dialogShowing = false
                CoroutineBuilders.showToast(
                    fragment.requireActivity(), fragment.getString(R.string.d_app_not_support), true
                )
            }
            is ApiResult.Empty -> {
                fragment.evaluateJavascript("window.ethereum.sendResponse(${h5Data.id}, {error:${JSONObject.quote(result.message.toString())}})")
                fragment.dialogShowing = false
                CoroutineBuilders.showToast(
                    fragment.requireActivity(), fragment.getString(R.string.d_app_not_support), true
                )
            }
            is ApiResult.Success -> {
                // result.data can be null, and it is handed to the dialog as it is.
                connectDialog.selectedChain = result.data
                connectDialog.show(fragment.childFragmentManager, "connectWallet")
            }
        }
    }
}
