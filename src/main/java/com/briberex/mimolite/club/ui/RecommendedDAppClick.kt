/*
 * Handles a tap on a recommended DApp by logging a report event and then opening the DApp browser.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.ReportLogHelper

internal class RecommendedDAppClick(
    private val fragment: TribeDetailFragment
) : (DApp) -> Unit {
    override fun invoke(it: DApp) {
        // The event carries the tribe id and the DApp's id, and it is logged even when no activity
        // is available.
        ReportLogHelper.getInstance().addLogWithDefaults(
            "TRIBE_DAPP_RCM_CLICK",
            fragment.getTribeId(),
            null,
            it.id,
            "1"
        )

        // The browser only opens while the fragment is attached to an activity.
        fragment.activity?.let { activity ->
            DAppBrowserActivity.launch(
                activity,
                it,
                fragment.getTribeId(),
                null
            )
        }
    }
}
