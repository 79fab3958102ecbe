/*
 * Link span that logs each click and opens the span's URL in the in-app DApp browser from the
 * TribeComponentService found through ARouter, replacing URLSpan's default open action. The link
 * keeps URLSpan's drawing except the underline.
 */
package com.briberex.mimolite.common.widget.linktextview

import android.app.Activity
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import unnamed.Logger

class CustomURLSpan(val activity: Activity?, val url: String?) : URLSpan(url) {
    override fun onClick(widget: View) {
        Logger.d("CustomURLSpan", "url clicked $url")
        // When the activity is null or not a FragmentActivity, the click is only logged.
        val activity = (activity as? FragmentActivity) ?: return

        val tribeComponentService =
            ARouter.getInstance().navigation(TribeComponentService::class.java)

        // The URL is wrapped in a DApp with an empty name and logo. A null url becomes an empty
        // string.
        tribeComponentService.launchDAppBrowser(
            activity,
            DApp(
                dappName = "",
                dappLogo = "",
                dappUrl = url.orEmpty()
            ),
            "",
            null
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 去除下划线
    }
}
