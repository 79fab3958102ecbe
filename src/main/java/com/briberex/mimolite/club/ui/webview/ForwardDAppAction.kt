/*
 * Starts the message component's forward-card flow for the current DApp, using the service that
 * ARouter looks up. Each DApp field is passed as an argument. When the flow reports back, a toast
 * shows success or failure. Nothing happens when the fragment has no DApp.
 */
package com.briberex.mimolite.club.ui.webview

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService

import unnamed.ActivityUtil
import unnamed.CoroutineBuilders

import social.cyberflow.zapry.R

class ForwardDAppAction(private val fragment: DAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.dApp?.let {
            // isOfficial arrives as a string, and only "1" counts as official.
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .forwardDappCard(fragment.childFragmentManager,
                    it.id,
                    it.dappDesc,
                    it.dappLogo,
                    it.dappName,
                    it.dappUrl,
                    it.ctime,
                    it.userId,
                    it.isOfficial == "1",
                    it.dappLogo,
                    it.fullScreen,
                    it.tribeId
                ) { success ->
                    val resultStr = if (success) {
                        fragment.getString(R.string.common_success)
                    } else {
                        fragment.getString(R.string.common_failed)
                    }
                    CoroutineBuilders.showToast(ActivityUtil.getContext(), resultStr, true)
                }
        }
    }
}
