/*
 * Shows a form for a DApp's name, link, description, logo and full-screen flag, prefilled from a
 * "custom_app_info" DApp in the launching intent when one is present. Save checks the link and
 * name, takes the first http(s) URL out of the link text, and hands the values to submitAppRoom,
 * which calls the view model's createDApp. The activity observes createDAppResult: on success it
 * builds a DApp from the response, emits a DAppChanged event, returns the DApp as the "appInfo"
 * extra with RESULT_OK and finishes, while each failure kind shows a toast. selectedLogoPath is
 * written by pickAppLogo and read at submit.
 */
package com.briberex.mimolite.club.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.briberex.mimolite.club.databinding.ActivityCreateAppRoomBinding
import com.briberex.mimolite.club.viewmodel.CreateAppRoomViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

import kotlinx.coroutines.launch

import social.cyberflow.zapry.R

import unnamed.AppDescWatcher
import unnamed.ClearButtonFocusListener
import unnamed.FlowEventType
import unnamed.IntentExtras
import unnamed.KeyboardUtil
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast
import unnamed.toast

class CreateAppRoomActivity : BaseActivity() {

    internal lateinit var binding: ActivityCreateAppRoomBinding
    internal val viewModel: CreateAppRoomViewModel by viewModels()
    /**
     * Empty until a logo is picked; a pick that returns no path leaves it as it was; sent as-is
     * on submit.
     */
    internal var selectedLogoPath: String = ""

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before any listener or prefill step below, since every one of them reads
        // binding.
        binding = ActivityCreateAppRoomBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        ViewClickBinder.clicks({ finish() }, binding.ivClose)
        ViewClickBinder.clicks({ onSaveClick() }, binding.tvSave)
        viewModel.createDAppResult.observe(this)
        { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The response nests the record one level deeper, hence result.data.data; its
                    // isFullScreen maps onto fullScreen.
                    val dapp = DApp(
                        dappId = result.data.data.id,
                        dappName = result.data.data.dapp_name,
                        dappLogo = result.data.data.dapp_logo,
                        dappUrl = result.data.data.dapp_url,
                        dappDesc = result.data.data.dapp_desc,
                        fullScreen = result.data.data.isFullScreen
                    )
                    val dappInfo = FlowEventType.DAppChanged(dapp)
                    // The event is emitted in a coroutine, so setting the result and finishing
                    // below do not wait for it.
                    lifecycleScope.launch {
                        FlowEventManager.instance.emit(dappInfo)
                    }
                    // The caller reads the saved DApp back from the "appInfo" extra.
                    val androidIntent = Intent().apply { putExtra("appInfo", dapp) }
                    setResult(RESULT_OK, androidIntent)
                    finish()

                }

                is ApiResult.Failure -> {
                    // Failure gets a generic string, whereas Failure2 and Empty show the message
                    // carried by the result.
                    showToast(getString(R.string.common_failed), true)
                }

                is ApiResult.Failure2 -> {
                    showToast(result.message, true)
                }

                is ApiResult.Empty -> {
                    showToast(result.message, true)
                }
            }
        }
        ViewClickBinder.clicks({ binding.edtAppLink.text.clear() }, binding.ivClearLink)
        ViewClickBinder.clicks({ binding.edtAppName.text.clear() }, binding.ivClearAppName)
        // Seeds the counter before any edits, for example "0/240" for an empty field; later edits
        // go to AppDescWatcher.
        binding.tvLengthHint.text = "${binding.edtAppDesc.length()}/240"
        binding.edtAppDesc.addTextChangedListener(AppDescWatcher(this))
        binding.edtAppName.onFocusChangeListener = ClearButtonFocusListener(binding.ivClearAppName)
        binding.edtAppLink.onFocusChangeListener = ClearButtonFocusListener(binding.ivClearLink)

        lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(FlowEventType.AppRoomEvent::class.java).collect { }
        }
        KeyboardUtil.handleKeyboardVisibility(binding.root, -200)
        // The full-screen row is hidden, yet the switch is still prefilled below and read on save.
        binding.clFullScreen.visibility = View.GONE

        // Prefill happens only when the intent carries a DApp; otherwise the fields stay empty and
        // the icon keeps its layout image.
        val customAppInfo = IntentExtras.getParcelableExtraCompat<DApp>(intent, "custom_app_info", DApp::class.java)
        if (customAppInfo != null) {
            GlideEngine.api.loadWithStyle(this, customAppInfo.dappLogo, binding.ivAppIcon, ImageLoadStyle.DappAvatarStyle)
            binding.edtAppName.setText(customAppInfo.dappName)
            binding.edtAppLink.setText(customAppInfo.dappUrl)
            binding.edtAppDesc.setText(customAppInfo.dappDesc)
            binding.swFullscreen.isChecked = customAppInfo.fullScreen
        }

        // A missing extra counts as 1, so only an explicit 0 swaps the title and shows the edit
        // icon.
        val type = intent.getIntExtra("type", 1)
        if (type == 0) {
            binding.tvTitle.text = getString(R.string.group_chat_notice_edit)
            binding.ivEditIcon.visibility = View.VISIBLE
        }

        // pickAppLogo suspends until the picker returns, so each tap launches it in a new
        // coroutine.
        ViewClickBinder.clicks({ lifecycleScope.launch { pickAppLogo() } }, binding.ivAppIcon)
    }

    /**
     * 保存: an empty link gets a prompt; a link with no URL in it is dropped silently; then the name is
     * required, and the form is submitted in the lifecycle scope.
     */
    private fun onSaveClick() {
        val rawUrl = binding.edtAppLink.text.toString()
        if (rawUrl.isEmpty()) {
            toast(getString(R.string.tribe_app_input_link), true)
            return
        }
        // extractUrl shows its own toast when no URL is found, so this path returns without a
        // second message.
        val url = extractUrl(rawUrl)
        if (url.isNullOrEmpty()) return
        val description = binding.edtAppDesc.text.toString()
        val name = binding.edtAppName.text.toString()
        if (name.isEmpty()) {
            toast(getString(R.string.tribe_app_input_name), true)
            return
        }
        val isFullscreen = binding.swFullscreen.isChecked
        lifecycleScope.launch {
            submitAppRoom(description, name, url, isFullscreen)
        }
    }

    /**
     * A press outside the focused view hides the keyboard; the event still goes on to super so the
     * tap reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isTouchOutside(currentFocus, ev)) {
                KeyboardUtil.hideKeyboardForActivity(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    internal fun extractUrl(input: String): String? {
        val trimmed = input.trim()
        // An "http://" match takes precedence over an "https://" match
        val startIndex = listOf(
            trimmed.indexOf("http://"),
            trimmed.indexOf("https://")
        ).firstOrNull { it != -1 } ?: -1
        if (startIndex == -1) {
            showToast(getString(R.string.tribe_app_input_link), true)
            return null
        }

        // Stays -1 when no whitespace follows the scheme, in which case the whole rest of the text
        // is the URL.
        var separatorIndex = -1
        val substring = trimmed.substring(startIndex)
        for (i in substring.indices) {
            val char = substring[i]
            if (char == ' ' || char.isWhitespace()) {
                separatorIndex = i
                break
            }
        }
        return if (separatorIndex == -1) substring else substring.substring(0, separatorIndex)
    }

    companion object
}
