package com.briberex.mimolite.club.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.ActivityTribeCreateBinding
import com.briberex.mimolite.club.viewmodel.TribeCreateViewModel
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BackClickListener
import unnamed.FlowEventType
import unnamed.KeyboardUtil
import unnamed.Logger2
import unnamed.NameFocusChangeListener
import unnamed.PickerResultCallback
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.TribeIntroWatcher
import unnamed.TribeSubmitClickListener
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast

class TribeCreateActivity : BaseActivity() {
    
    companion object {
        const val DEFAULT_FLAG = 0

        // 提交部落
        @JvmStatic
        fun submitTribe(activity: TribeCreateActivity, url: Ref.ObjectRef<String>) {
            // Both fields are read through binding!!, so this must only run after onCreate has
            // inflated the layout; the text is captured now, at tap time.
            val name = activity.binding!!.edtTribeName.text.toString()
            val intro = activity.binding!!.edtTribeIntroduce.text.toString()
            
            // The icon is checked before the name, so with no picture chosen and an empty name
            // only the icon hint is shown; the name hint appears only once a path is set.
            when {
                url.element.isEmpty() -> activity.showInputError(InputError.MissingIcon)
                name.isEmpty() -> activity.showInputError(InputError.MissingName)
                else -> {
                    try {
                        activity.lifecycleScope.launch {
                            // The upload runs in lifecycleScope, so it is cancelled when the
                            // activity is destroyed; the result is picked up through the iconUrl
                            // observer set up below, not here.
                            activity.createViewModel.uploadTribeIcon(url.element)
                        }
                        
                        // Each submit tap replaces any earlier observer; the value replayed on
                        // registration is ignored and the first new iconUrl value triggers createTribe once.
                        activity.createViewModel.iconUrl.removeObservers(activity)
                        var registered = false
                        activity.createViewModel.iconUrl.observe(activity) {
                            if (!registered) return@observe
                            activity.createViewModel.iconUrl.removeObservers(activity)
                            activity.createViewModel.createTribe(it, name, intro, "1")
                        }
                        // This is set only after observe returns, because a value replayed
                        // synchronously inside observe must still see false and be skipped.
                        registered = true
                    } catch (e: Exception) {
                        Logger2.error("TribeCreateActivity", "Error uploading file to AWS: ${e.message}")
                    }
                }
            }
        }

        // 启动图片选择器
        @JvmStatic
        fun launchImagePicker(activity: TribeCreateActivity, filePath: Ref.ObjectRef<String>) {
            activity.lifecycleScope.launch {
                // The coroutine stays suspended until the continuation passed to
                // PickerResultCallback is resumed; a null result means no path was delivered.
                val selectedPath = suspendCoroutine<String?> { continuation ->
                    PictureSelector.create(activity as Context)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.Singleton.INSTANCE)
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                        .forResult(PickerResultCallback(continuation))
                }
                
                // A null result sets the shared holder to an empty string, so a later submit
                // reports the missing icon.
                filePath.element = selectedPath ?: ""
                
                // 未选择图片时不更新头像
                if (filePath.element.isEmpty()) return@launch
                
                // Hides the large camera placeholder and shows the small camera mark before the
                // chosen picture is drawn into the head image.
                activity.binding!!.ivTribeCamera.setVisibility(View.GONE)
                activity.binding!!.ivCamera.setVisibility(View.VISIBLE)
                GlideEngine.api.loadWithStyle(activity, filePath.element, activity.binding!!.ivTribeHeadPic, ImageLoadStyle.TribeLogoStyle)
                
                Logger2.debug("TribeCreateActivity", "tribe icon file path=${filePath.element}")
            }
        }
    }

    /**
     * Both view models are scoped to this activity by viewModels(); only createViewModel is handed
     * to the base class in onInitMVIViewModel.
     */
    private val createViewModel: TribeCreateViewModel by viewModels()
    private val tribeViewModel: TribeViewModel by viewModels()

    // 输入错误类型
    private sealed class InputError {
        // Because InputError is sealed, the when in showInputError covers every case without an
        // else branch.
        object MissingIcon : InputError()
        object MissingName : InputError()
    }
    
    private fun showInputError(error: InputError) {
        val message = when (error) {
            InputError.MissingIcon -> getString(R.string.tribe_hint_upload_icon)
            InputError.MissingName -> getString(R.string.tribe_hint_input_name)
        }
        showToast(this, message, true)
    }
    /**
     * Null until onCreate inflates the layout; every later access uses !!, so nothing may touch it
     * earlier.
     */
    var binding: ActivityTribeCreateBinding? = null


    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(createViewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTribeCreateBinding.inflate(LayoutInflater.from(this))

        setContentView(binding!!.root)

        // One mutable holder is shared by the picker click and the submit listener:
        // launchImagePicker writes the chosen file path into it and submitTribe reads it, so both
        // must receive this same instance.
        val url = Ref.ObjectRef<String>()
        url.element = ""
        
        binding!!.apply {
            // 设置点击监听器
            ViewClickBinder.bind({ launchImagePicker(this@TribeCreateActivity, url) }, ivTribeHeadPic)
            ViewClickBinder.bind(BackClickListener(this@TribeCreateActivity), ivCreateBack)
            // The submit listener receives the same url holder that the picker writes to.
            ViewClickBinder.bind(TribeSubmitClickListener(1, this@TribeCreateActivity, url), btnCreateTribe)

            // 设置文本监听器
            edtTribeIntroduce.addTextChangedListener(TribeIntroWatcher(this@TribeCreateActivity))
            edtTribeName.onFocusChangeListener = NameFocusChangeListener(this@TribeCreateActivity)
            // Clearing the name uses the nullable text, so nothing happens if the editable is
            // null.
            ivClear.setOnClickListener { binding!!.edtTribeName.text?.clear() }
            
            with(KeyboardUtil) { this@apply.root.runOnPreDraw(-150) }
        }
        
        // 设置观察器
        createViewModel.tribeResponse.observe(this) {
            // Only a non-null response with iRet equal to 1 counts as success; null or any other
            // iRet value, such as 0, shows the generic failure toast.
            val success = it != null && it.iRet == 1
            if (success) {
                lifecycleScope.launch {
                    // The tribe list is requested first and the result is then observed through
                    // the upstream flow of avatarListManager.
                    tribeViewModel.getTribeList()
                    // For each emitted list the id of the last element is taken; an empty list or
                    // a null id yields "", so nothing is sent and collection keeps waiting for the
                    // next emission.
                    tribeViewModel.avatarListManager.upstream.collect { tribes ->
                        val tribeId = tribes.lastOrNull()?.id ?: ""
                        
                        Logger2.debug("TribeCreateActivity", "latest tribeId = $tribeId")
                        
                        // 触发部落加入事件
                        if (tribeId.isNotEmpty()) {
                            val eventManager = FlowEventManager.instance
                            // The join event carries the found tribe id and the number 5, and goes
                            // out through the shared FlowEventManager instance.
                            eventManager.emit(FlowEventType.TribeJoinEvent(tribeId, 5))
                            Logger2.debug("TribeCreateActivity", "发送加入部落事件")
                            // Finishing destroys the activity, which cancels lifecycleScope and
                            // ends the collect, so only one join event is sent.
                            finish()
                        }
                    }
                }
            } else {
                showToast(this, getString(R.string.common_failed), true)
            }
        }
    }

    /**
     * Reached only for touches no child view consumed; the token of the introduction field
     * identifies the whole window, so the keyboard is hidden whichever field has focus, and the
     * event still goes on to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding!!.edtTribeIntroduce.windowToken, 0)
        return super.onTouchEvent(event)
    }
}
