/*
 * A web view client for dapp pages that reports each page start to the listener it was built with.
 * It asks the user before going past a TLS certificate error and hands non-web links to other
 * apps. The DAppWebCallback passed in is used as a PageStartListener, so it must implement that
 * interface.
 */
package com.briberex.mimolite.club.ui.webview.trust.web3

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ContextThemeWrapper
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import unnamed.BaseWebViewClient
import unnamed.Catching
import unnamed.DAppWebCallback
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.SslCancelListener
import unnamed.SslProceedListener

class DAppWebViewClient(
  pageListener: DAppWebCallback
) : BaseWebViewClient() {

  private val pageListener: PageStartListener = pageListener

  fun interface PageStartListener {
    fun onPageStart(view: WebView?)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    pageListener.onPageStart(view)
  }

  @SuppressLint("WebViewClientOnReceivedSslError")
  override fun onReceivedSslError(
    view: WebView?, handler: SslErrorHandler?, error: SslError?
  ) {
    if (view != null && handler != null && error != null) {
      // Ask the user on every certificate error instead of proceeding silently
      val alertDialog =
        AlertDialog.Builder(
          ContextThemeWrapper(
            view.context, android.R.style.Theme_Material_Dialog_Alert
          )
        ).create()
      var msg = "SSL Certificate error."
      // Only the primary error picks the text; other codes keep the generic message, and every
      // version ends with the same question.
      when (error.primaryError) {
        SslError.SSL_UNTRUSTED -> msg = "The certificate authority is not trusted."
        SslError.SSL_EXPIRED -> msg = "The certificate has expired."
        SslError.SSL_IDMISMATCH -> msg = "The certificate Hostname mismatch."
        SslError.SSL_NOTYETVALID -> msg = "The certificate is not yet valid."
      }
      msg += " Do you want to continue anyway?"
      alertDialog.setTitle("SSL Certificate Error")
      alertDialog.setMessage(msg)
      alertDialog.setButton(
        AlertDialog.BUTTON_POSITIVE,
        ResourceUtils.getString(social.cyberflow.zapry.R.string.share_confirm_confirm),
        SslProceedListener(handler)
      )

      alertDialog.setButton(
        AlertDialog.BUTTON_NEGATIVE,
        ResourceUtils.getString(social.cyberflow.zapry.R.string.share_confirm_cancel),
        SslCancelListener(handler)
      )
      alertDialog.show()
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val url = request.url
    var scheme = false
    if (url != null) {
      // Only http and https stay in the WebView, and the check is exact. Any other scheme, such as
      // mailto or tel, goes to an ACTION_VIEW intent, and a failed start is caught by
      // Catching.tryRun.
      if (arrayOf("http", "https").contains(url.scheme)) {
        scheme = false
      } else {
        scheme = true
        val intent = Intent(Intent.ACTION_VIEW, url)

        Catching.tryRun { view.context.startActivity(intent) }
      }
    }
    // True for every non-web scheme, so the WebView does not try to load it even when no app could
    // open it; web links leave the choice to the base client.
    val shouldOverride = scheme || super.shouldOverrideUrlLoading(view, request)
    Logger2.log("DAppWebViewClient", "shouldOverrideUrlLoading $url $shouldOverride")
    return shouldOverride
  }
}
