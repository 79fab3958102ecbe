/*
 * Shows incoming one-to-one calls either as an overlay float or as the call screen, and reopens an
 * ongoing call from a minimised float. One lazy instance holds at most one pending call. When the
 * app comes to the foreground, the observer posts that call to showCallFloat after 100 ms and then
 * clears it. showCallFloat reserves the call with CallManager first. It then uses the overlay if
 * the overlay permission is granted, and otherwise launches SingleCallActivity.
 */
package com.briberex.mimolite.message.manager

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.common.dragfloat.data.SidePattern
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import android.view.View
import unnamed.FloatConfig
import unnamed.FloatWindowManager
import unnamed.FloatWindowRegistry
import unnamed.IncomingCallFloatListener
import unnamed.AppLifecycle
import unnamed.AppLogger

/**
 * 当故在后台收到单聊通话信息，但app进入前台时显示通话的悬浮窗或转换成 SingleCallActivity显示
 */
class CallFloatManager {
    /**
     * Holds only one call: a second setPendingCall replaces the first before it is shown.
     */
    var pendingContent: AbsContent.CallVoipContent? = null
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // Registered when the lazy instance is first built, with no lifecycle owner, so it stays
        // active until it is removed explicitly.
        AppLifecycle.get().foregroundTracker().foreground.observeForever { foreground ->
            if (!foreground) {
                return@observeForever
            }
            val content = pendingContent ?: return@observeForever
            // The call read now is the one shown; pendingContent is cleared only after the delayed
            // show has run.
            mainHandler.postDelayed({
                showCallFloat(content)
                pendingContent = null
            }, 100L)
        }
    }

    companion object {
        val instance by lazy { CallFloatManager() }

        fun showIncomingCall(content: AbsContent.CallVoipContent) {
            instance.showCallFloat(content)
        }

        fun setPendingCall(content: AbsContent.CallVoipContent) {
            instance.pendingContent = content
        }

        // 展示当前通话的页面
        fun showSingleCallActivity(isVideo: Boolean) {
            // Starts the call screen from the resumed activity while it is not finishing.
            // Otherwise it starts from the application context.
            val rid = AppLifecycle.get().foregroundTracker().resumedActivity.value?.get()
                ?.takeUnless { it.isFinishing } ?: return SingleCallActivity.SingleCallLauncher.start(
                ActivityUtil.app(),
                isVideo
            )
            SingleCallActivity.SingleCallLauncher.start(rid, isVideo)
        }
    }

    /** Shows the call in progress as a small float (after the call screen was minimised); a tap reopens the call screen. */
    fun showFloatWindow() {
        // Builds a new window manager on each call. Its tag "Connecting" must match the tag the
        // click handler dismisses.
        FloatWindowManager(ActivityUtil.app().applicationContext).apply {
            config.tag = "Connecting"
            config.showPattern = ShowPattern.ALL_TIME
            config.sidePattern = SidePattern.RIGHT
            config.draggable = true
            config.layoutRes = R.layout.alert_call_drag
            config.listener = object : FloatConfig.FloatListener {
                override fun onCreated(view: View) {
                    view.setOnClickListener {
                        // The float is removed before the call screen opens, and the screen is
                        // always opened as a voice call.
                        FloatWindowRegistry.dismiss("Connecting", false)
                        showSingleCallActivity(false)
                    }
                }
            }
            show()
        }
    }

    // 展示来电弹窗
    fun showCallFloat(content: AbsContent.CallVoipContent) {
        // Gives up only when both are missing: the overlay permission and a resumed, non-finishing
        // activity. Either one alone is enough to continue.
        if (!Settings.canDrawOverlays(ActivityUtil.app())
            && AppLifecycle.get().foregroundTracker().resumedActivity.value?.get()?.takeUnless { it.isFinishing } == null
        ) return
        
        // 返回 false 表示当前占线
        if (CallManager.getInstance().tryStartCall(
                content.targetId.orEmpty(),
                content.targetName,
                content.targetAvatar,
                content.channelId,
                false
            ).not()
        ) {
            // The line is busy, so the new call is logged and dropped without any UI or
            // activation.
            AppLogger.log("CallFloatManager", "有人呼叫我 但是我占线")
            return
        }

        // Runs only after tryStartCall has accepted the call.
        CallManager.getInstance().activate(false)


        // Without the permission, reaching this point means a resumed activity existed at the
        // first check, so the call screen is used.
        if (Settings.canDrawOverlays(ActivityUtil.app())) {
            showCallAlertFloat(content);
        } else {
            // 没有悬浮窗权限
            showSingleCallActivity(false)
        }
    }

}

/**
 * Opens the incoming-call overlay at the top edge. The user cannot dismiss it or touch outside it.
 * IncomingCallFloatListener receives this manager and the call content.
 */
private fun CallFloatManager.showCallAlertFloat(content: AbsContent.CallVoipContent) {
    val context = ActivityUtil.app().applicationContext
    FloatWindowManager(context).apply {
        config.tag = "InComing"
        config.showPattern = ShowPattern.ALL_TIME
        config.offset = Pair(0, 0)
        config.sidePattern = SidePattern.TOP
        config.draggable = true
        config.outsideTouchable = false
        config.listener = IncomingCallFloatListener(this@showCallAlertFloat, content)
        config.dismissible = false
        config.layoutRes = R.layout.alert_call_income
        showIfPermitted()
    }
}
