/*
 * Base for call screens: on create it hides the title bar, keeps the screen on, and lets the
 * window show over the lock screen and wake the display; system UI is edge-to-edge with a fixed
 * status bar style.
 */
package com.briberex.mimolite.message.ui.voip

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.briberex.mimolite.common.app.BaseActivity
import unnamed.SystemUiUtils

open class BaseCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 隐藏标题栏
        super.onCreate(savedInstanceState)
        //通话中保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //锁屏时也能显示并点亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    public final override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        val window = window
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(0, true, false))
    }
}
