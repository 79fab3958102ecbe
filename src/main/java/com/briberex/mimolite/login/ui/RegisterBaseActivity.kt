/*
 * Base registration screen that hands its RegisterAccountViewModel to the base activity's MVI
 * setup, reacts to the model's result and error streams, and hides the keyboard on outside
 * touches. Subclasses must call initObserve themselves. A result without a nickname opens profile
 * setup; otherwise the message service is told of the login, the message home route opens and the
 * task's screens close.
 */
package com.briberex.mimolite.login.ui

import android.content.Intent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.login.viewmodel.RegisterAccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DefaultConfig
import unnamed.KeyboardUtil
import unnamed.ProviderRegistry
import unnamed.toast

open class RegisterBaseActivity : BaseActivity() {

    /**
     * viewModels scopes the model to this activity, so it survives configuration changes; this
     * same instance is what onInitMVIViewModel returns.
     */
    val viewModel by viewModels<RegisterAccountViewModel>()

    companion object {
        const val DEFAULT_CODE = 0

        // Runs the block one second later in the lifecycle scope of the view's owner.
        @JvmStatic
        fun delayOnLifecycle(
            activity: RegisterBaseActivity,
            tv: LinearLayoutCompat,
            block: () -> Unit,
        ) {
            val coroutineDispatcher = Dispatchers.Main
            // If the view has no lifecycle owner yet, the safe calls yield null and the block
            // never runs; a destroyed lifecycle cancels the delay before the block runs.
            tv.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(coroutineDispatcher) {
                delay(1000)
                block()
            }
        }
    }

    final override fun onInitMVIViewModel(strategies: ProviderRegistry): MutableList<BaseViewModel> {
        return mutableListOf(viewModel)
    }

    fun initObserve() {
        viewModel.registerResult.observe(this) { resp ->
            DefaultConfig.loading.hide()
            // A null response only hides the loading indicator.
            resp?.let {
                val sid = resp.sessid.orEmpty()
                val nickName = resp.nick
                val userId = resp.userId
                // Null or empty nickname opens profile setup without finishing, so back returns
                // here.
                if (nickName.isNullOrEmpty()) {
                    startActivity(Intent(this, UserDataSettingsActivity::class.java))
                } else {
                    var messageService = ARouter.getInstance()
                        .navigation(MessageComponentService::class.java) as MessageComponentService
                    messageService.onLoginSuccess(userId, sid, nickName)
                    ARouter.getInstance()
                        .build("/message/home")
                        .navigation(applicationContext)
                    // Closes this activity and those below it with the same affinity, so back
                    // cannot reach registration.
                    finishAffinity()
                }
            }
        }

        viewModel.registerError.observe(this) {
            DefaultConfig.loading.hide()
            toast(it, false)
        }
    }

    // Hides the keyboard when a touch starts outside the focused view.
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action  == MotionEvent.ACTION_DOWN){
            KeyboardUtil.run {
                if (isTouchOutside(currentFocus, ev)) {
                    hideKeyboardForActivity(this@RegisterBaseActivity)
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev)
    }
}
