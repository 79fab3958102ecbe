/*
 * A titled list item whose JumpType decides where jump(context) goes. Two types send page-switch
 * events through FlowEventManager. One type opens the wallet through an ARouter service. The last
 * starts HotClubActivity from the hosting activity.
 */
package com.briberex.mimolite.community.model

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.AppScope
import unnamed.DiscoverItem
import unnamed.FlowEventType
import unnamed.RNPage
import unnamed.ActivityUtil

data class DiscoverHotGroupTitle(
    val titleText: String,
    val jumpType: JumpType
) : DiscoverItem() {
    /**
     * Because the class is sealed, a when over jumpType can cover all four objects without an else
     * branch.
     */
    sealed class JumpType {
        abstract fun jump(context: Context)
        // 通过事件切换到热门市场
        object JumpTypeHotMarket : JumpType() {
            override fun jump(context: Context) {
                // The event is sent inside a coroutine in AppScope, so jump returns at once and
                // the send does not depend on the context's lifetime.
                AppScope.launch {
                    FlowEventManager.getInstance().send(
                        FlowEventType.JumpToPage(2, null)
                    )
                }
            }
        }

        // 通过事件切换到热门贴子
        object JumpTypeHotPost : JumpType() {
            override fun jump(context: Context) {
                AppScope.launch {
                    FlowEventManager.getInstance().send(
                        FlowEventType.JumpToPage(1, 0)
                    )
                }
            }
        }

        // 钱包页面
        object JumpTypeWallet : JumpType() {
            /**
             * Unlike the event types, this calls the service directly with the given context.
             */
            override fun jump(context: Context) {
                // Opens the wallet home.
                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java).launchRNWallet(context, RNPage.Wallet(null, null, false).toBundle(), -1)
            }
        }

        // 打开热门俱乐部页面
        object JumpTypeHotClub : JumpType() {
            override fun jump(context: Context) {
                // If the context does not resolve to an AppCompatActivity, jump does nothing.
                val activity = ActivityUtil.findActivity(context) as? AppCompatActivity ?: return
                // The launch is in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    // The with block brings HotClubActivity's companion into scope, so its
                    // suspendLaunch can be called on activity.
                    with(HotClubActivity) { activity.suspendLaunch(null) }
                }
            }
        }
    }
}
