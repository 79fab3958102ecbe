/*
 * Splash screen that waits 400 ms, then picks the first real screen from the login flag and
 * whether the cached user info has a nickname. Before choosing, it stashes a matching browsable
 * link for a later screen, and it always finishes itself afterwards. onCreate posts one Runnable
 * to a main-looper Handler. onDestroy removes that same Runnable, so the routing never runs for a
 * destroyed activity.
 */
package com.briberex.mimolite

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.login.ui.RegisterAccountActivity
import com.briberex.mimolite.login.ui.UserDataSettingsActivity

import unnamed.ConfigPreference
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils

/**
 * 闪屏跳默认页
 */
@Route(path = "/app/SplashActivity")
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so that onDestroy removes exactly the instance that onCreate posted.
     */
    private val initRun = Runnable { runInitialization(this) }

    companion object {
        /**
         * Routing by the two flags: logged in with a nickname opens /message/home; a nickname but
         * no login opens the login route; logged in without a nickname opens the three-screen
         * stack; otherwise only LoginActivity. Example: isLoggedIn false and userInfo null gives
         * "", so the final else branch runs.
         */
        private fun runInitialization (activity: SplashActivity) {
            // handle app link
            val uri = activity.intent.data
            // A browsable link is only stashed here, not opened, so whichever screen is reached
            // next can pick it up: home for a signed-in user, else the login once it succeeds.
            if (uri != null && BrowsableLink.matches(uri.toString())) {
                BrowsableLink.tempUrl = uri.toString()
            }
            val bIsLogin = ConfigPreference.isLoggedIn()
            // 未完善用户信息标识
            val bCompleteAccount = PersonalUserInfoManager.instance.userInfo.value?.nickname.orEmpty()
            Logger2.debug("SplashActivity", "isLoggedIn=$bIsLogin nick=${bCompleteAccount}")
            if (bIsLogin && bCompleteAccount.isNotEmpty()) {
                ARouter.getInstance().build("/message/home").navigation()
            } else if (!bIsLogin && bCompleteAccount.isNotEmpty()) {
                // 异常账号，未登录但是有用户信息
                ARouter.getInstance().build("/login/LoginActivity").navigation()
            } else if (bIsLogin) {
                // 已登陆但是未完善用户信息
                activity.startActivities(
                    arrayOf(
                        Intent(activity, LoginActivity::class.java),
                        Intent(activity, RegisterAccountActivity::class.java),
                        Intent(activity, UserDataSettingsActivity::class.java)
                    )
                )
            } else {
                // 未登录,处理跳转业务
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            // Finishing in every branch drops the splash from the back stack, so Back never
            // returns to it.
            activity.finish()
        }
    }

    /**
     * 直接显示状态栏及导航栏
     */
    private fun onShowSystemUI(){
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, Color.WHITE, window = window)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        onShowSystemUI()
        super.onCreate(savedInstanceState)
        // The Handler uses the main Looper, so runInitialization runs on the UI thread after the
        // delay.
        handler.postDelayed(initRun, 400)
    }

    override fun onDestroy() {
        handler.removeCallbacks(initRun)
        super.onDestroy()
    }
}
