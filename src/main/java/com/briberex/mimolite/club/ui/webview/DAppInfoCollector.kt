/*
 * Applies DApp info events to the fragment's header by setting the title and loading the logo
 * through GlideEngine; any other emitted value is ignored.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.common.util.GlideEngine

import kotlinx.coroutines.flow.FlowCollector

import unnamed.FlowEventType

class DAppInfoCollector(private val fragment: DAppFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val info = value as? FlowEventType.DAppInfoEvent ?: return

        run {
            fragment.binding!!.title.text = info.dApp.dappName
        }

        run {
            val url = info.dApp.dappLogo
            // An empty logo URL leaves the current icon unchanged.
            if (url.isEmpty().not()) {
                // The logo load is skipped while the fragment has no activity.
                fragment.activity?.let {
                    GlideEngine.api.loadDefault(it, info.dApp.dappLogo, fragment.binding!!.icon)
                }
            }
        }
    }
}
