/*
 * Base activity that opens screens with edge-to-edge styling and reapplies the saved language
 * whenever the screen is started. It also sets up MVI view models through the delegated holder
 * and, while started, routes commands from the shared CmdManager flow to onCmdEvent. Lifecycle
 * callbacks log each step and forward to three helpers: a lifecycle-action helper that drives
 * onResumeExceptFirstTime and onRelease, a window delegate that gets create, pause and destroy,
 * and a ScopeProvider whose context backs this CoroutineScope.
 */
package com.briberex.mimolite.common.app

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.mvi.LifecycleOwnerMviHolder
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.cmd.ApplyTribeJoinRequest
import com.briberex.mimolite.common.entity.cmd.BaseCmd
import com.briberex.mimolite.common.entity.cmd.CmdWalletUnbind
import com.briberex.mimolite.common.manager.cmd.CmdManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ActionCallbacksImpl
import unnamed.ConfirmDialog
import unnamed.LanguageUtil
import unnamed.LifecycleActions
import unnamed.LogoutCountdownCallback
import unnamed.Logger2
import unnamed.MviHolder
import unnamed.ProviderRegistry
import unnamed.ScopeProvider
import unnamed.SystemUiUtils
import unnamed.UiEventListener
import unnamed.UiStateDelegate
import unnamed.WindowActionDelegate

/**
 * Both the MVI holder and the UI event listener are supplied by delegation, so their members come
 * from LifecycleOwnerMviHolder and UiStateDelegate rather than from this class.
 */
open class BaseYXActivity :
    AppCompatActivity(),
    CoroutineScope,
    MviHolder by LifecycleOwnerMviHolder(),
    UiEventListener by UiStateDelegate() {

    /**
     * Created lazily on first use of coroutineContext, so a screen that never launches on this
     * scope never builds one.
     */
    private val coroutineInvoker: ScopeProvider by lazy {
        ScopeProvider()
    }

    private val lifecycleOwnerDelegateImpl: LifecycleActions = ActionCallbacksImpl()

    private val windowActionDelegateImpl: WindowActionDelegate = WindowActionDelegateImpl(this)

    override val coroutineContext: CoroutineContext
        get() = coroutineInvoker.coroutineContext

    companion object {
        init {
            // Runs once, when the class is first loaded and before any instance exists, so vector
            // resources are enabled for every subclass.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Returns without running the block if there is no window or decor view yet.
     */
    fun executeOn1stFrameDrawn(block: () -> Unit) {
        val vto = window?.decorView?.viewTreeObserver ?: return
        vto.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    Logger2.i(logTag, "executeOn1stFrameDrawn")
                    block.invoke()
                    // The listener removes itself after its first call, so the block runs at most
                    // once. The observer is fetched again because the one captured earlier may no
                    // longer be alive.
                    window?.decorView?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    open fun onShowSystemUI() {
        // 启用沉浸式适配
        SystemUiUtils.enableEdgeToEdge(this)
        SystemUiUtils.applyStatusBarStyle(
            window,
            SystemUiUtils.Style(
                backgroundColor = ContextCompat.getColor(this, R.color.bg_page),
                lightIcons = false,
                hideStatusBar = true,
            )
        )
    }

    open fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return emptyList()
    }

    val logTag: String
        get() = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so a subclass override applies its window styling before
        // the framework's create work runs.
        onShowSystemUI()
        super.onCreate(savedInstanceState)
        Logger2.i(logTag, "onCreate")

        // The language is applied again every time the screen reaches STARTED, not only once at
        // creation.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LanguageUtil.applyLanguage2(LanguageUtil.loadCurrentLocale2())
            }
        }

        // The subclass hook receives the registry and returns the view models to set up; the
        // default returns an empty list.
        initMVIViewModel(this) { mviStrategies -> onInitMVIViewModel(mviStrategies) }
        val cmdManager = CmdManager.instance
        val cmdFlow = cmdManager.lastCommand
        // Collection runs only while the activity is at least STARTED. It is cancelled in onStop
        // and started again in onStart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cmdFlow.collect { cmd ->
                    Logger2.d("BaseYXActivity", "receive cmd: $cmd")
                    onCmdEvent(cmd)
                }
            }
        }

        windowActionDelegateImpl.onCreate(savedInstanceState)
    }

    /**
     * 结束当前页面，不播放退场动画
     */
    fun finishWithNoAnimation() {
        // Calls super.finish, so any subclass override of finish is skipped. Passing 0 for both
        // transitions removes the exit animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    @CallSuper
    open fun onRelease() {
        // no-op
    }

    override fun onStart() {
        super.onStart()
        Logger2.i(logTag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Logger2.i(logTag, "onResume")
        // Every resume passes through the lifecycle-action helper, which decides when
        // onResumeExceptFirstTime is called.
        onConfirmLater()
    }

    private fun onConfirmLater() {
        lifecycleOwnerDelegateImpl.onConfirm {
            onResumeExceptFirstTime()
        }
    }

    /**
     * 除第一次外，每次 [onResume] 时调用。
     */
    @CallSuper
    open fun onResumeExceptFirstTime() {
        Logger2.i(logTag, "onResumeExceptFirstTime")
    }

    override fun runOnWindowActive(run: () -> Unit) {
        windowActionDelegateImpl.runOnWindowActive(run)
    }

    override fun onPause() {
        super.onPause()
        Logger2.i(logTag, "onPause")
        // When the activity is finishing, release is requested here in onPause rather than waiting
        // for onDestroy.
        if (isFinishing) {
            lifecycleOwnerDelegateImpl.onCancel { onRelease() }
        }

        windowActionDelegateImpl.onPause()
    }

    override fun onStop() {
        super.onStop()
        Logger2.i(logTag, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.i(logTag, "onDestroy")
        // Cancels the ScopeProvider context. lifecycleScope is separate and is cancelled by the
        // framework, not by this line.
        coroutineContext.cancel()
        // Release is requested again on destroy, so it also covers activities destroyed without
        // finishing.
        lifecycleOwnerDelegateImpl.onCancel { onRelease() }

        windowActionDelegateImpl.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.i(logTag, "onNewIntent")
    }

    fun runWithAutoReleaser(
        run: () -> Unit,
        releaser: () -> Unit
    ) {
        // The lifecycle-action helper receives both the work and its cleanup together.
        lifecycleOwnerDelegateImpl.onSuccessOrFailure(run, releaser)
    }

    open fun onCmdEvent(cmd: BaseCmd) {
        Logger2.d("BaseYXActivity", "onCmdEvent() called with: it = $cmd")
        // Only wallet-unbind and tribe join commands are handled; any other command is only
        // logged.
        if (cmd is CmdWalletUnbind) {
            receiveWalletUnbind(cmd)
        } else if (cmd is ApplyTribeJoinRequest) {
            lifecycleScope.launch {
                // is_pass equal to "1" becomes "21"; any other value, including an empty one,
                // becomes "22".
                val isAgree = if (cmd.data.is_pass == "1") "21" else "22"
                ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .tribeNotifySolved(cmd.data.tb_mid, cmd.data.audit_user_id, isAgree, "sys_1000")
            }
        }
    }

    private fun receiveWalletUnbind(cmd: CmdWalletUnbind) {
        Logger2.d("BaseYXActivity", "receiveWalletUnbind() called with: cmd = $cmd")
        // The wallet is removed before the dialog is built, so it is gone whatever the user picks
        // in the dialog.
        ARouter.getInstance().navigation(ChainService::class.java).removeWallet()
        val dialog = ConfirmDialog().apply {
            titleResId = R.string.common_tip
            // Each text is set to null, so the dialog is left with only the resource id for that
            // text.
            title = null
            subtitleResId = R.string.wallet_unbind_tips_content
            subtitle = null
            cancelResId = R.string.common_cancel
            cancelText = null
            confirmResId = R.string.wallet_unbind
            confirmText = null
        }
        // The listener is given the dialog itself, so the callback can act on the dialog it
        // belongs to.
        dialog.listener = LogoutCountdownCallback(dialog)
        dialog.show(supportFragmentManager, "wallet_unbind")
    }

}
