/*
 * Edits a tribe's name, description and avatar, starting from the TribeInfo passed in the
 * "extra_tribe" extra. Picking an image only stores its local path in pendingName and previews it.
 * Saving sends the form plus that path to TribeManagerViewModel. The view model's LiveData then
 * drives the rest. An uploaded avatar URL is written onto tribe, and on a successful update the
 * edited fields are copied onto tribe and returned to the caller. A TribeUpdated event is emitted
 * and the screen closes.
 */
package com.briberex.mimolite.club.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.ActivityTribeModifyBinding
import com.briberex.mimolite.club.viewmodel.TribeManagerViewModel
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.FlowEventType
import unnamed.KeyboardUtil
import unnamed.ProviderRegistry
import unnamed.AppLogger
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.click
import unnamed.onClick
import unnamed.PickerResultCallback
import unnamed.toast

class TribeModifyActivity : BaseActivity() {
    val viewModel by viewModels<TribeManagerViewModel>()
    /**
     * Local path of the picked avatar image, or null when none has been picked; the view model
     * receives it on save.
     */
    var pendingName: String? = null

    val binding by lazy { ActivityTribeModifyBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Android 13 added the class-typed getParcelableExtra; older releases only have the generic
     * form used in the else branch.
     */
    private val _tribe by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_tribe", TribeInfo::class.java)
        } else {
            intent.getParcelableExtra<TribeInfo>("extra_tribe")
        }
    }
    /**
     * Throws if the activity was started without an "extra_tribe" parcelable, so callers must
     * always supply it.
     */
    val tribe: TribeInfo
        get() = _tribe!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        GlideEngine.api.loadWithStyle(this, tribe.avatar, binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
        binding.etName.setText(tribe.name)
        binding.etDesc.setText(tribe.desc)
        // Seeds the counter from the prefilled description, e.g. "hello" gives "5/240"; the
        // listener below keeps it current afterwards.
        binding.tvLengthHint.setText("${binding.etDesc.length()}/240")

        binding.ivClose.onClick { onBackPressedDispatcher.onBackPressed() }
        binding.etDesc.addTextChangedListener {
            // A null Editable counts as length 0.
            val length = it?.length ?: 0
            binding.tvLengthHint.setText("$length/240")
        }
        val avatarClickListener = View.OnClickListener { pickAvatar() }
        binding.ivAvatar.click(avatarClickListener)
        binding.ivCamera.click(avatarClickListener)

        binding.btnSave.click(View.OnClickListener { save() })

        binding.etName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Clear-button visibility is recomputed only when the name field gains focus,
                    // from the text present at that moment.
                    binding.ivClear.isVisible = binding.etName.text.isNotEmpty()
                }
            }

        binding.ivClear.setOnClickListener {
            binding.etName.text = null
        }

        KeyboardUtil.handleKeyboardVisibility(binding.root, -110)

        // The success branch mirrors the values that save() sent, so the TribeInfo handed back
        // matches the server update.
        viewModel.responseLiveDataView.observe(this) {
            if (it is ApiResult.Success) {
                val data = Bundle()
                // Same fallback as in save(): a blank or whitespace-only name keeps the existing
                // name, e.g. "  " leaves it unchanged.
                tribe.name = binding.etName.text.toString().trim().ifEmpty { tribe.name }
                tribe.desc = binding.etDesc.text.toString()
                data.putParcelable("extra_tribe", tribe)
                // The caller reads the updated TribeInfo from the result intent under
                // "extra_tribe", the same key used for input.
                setResult(Activity.RESULT_OK, Intent().also { it.putExtras(data) })

                lifecycleScope.launch {
                    FlowEventManager.instance.emit(FlowEventType.TribeUpdated)
                }
                toast(getString(R.string.community_tribe_bg_save_success), true)
                finish()
            }
        }

        // Stores the uploaded image URL on tribe, so any later read of tribe, such as the result
        // bundle, carries the new avatar.
        viewModel.uploadedUrlView.observe(this) {
            tribe.avatar = it
        }
    }

    /**
     * 保存: with no new avatar picked, nothing is sent unless the trimmed name is non-empty and
     * changed, or the description differs; the avatar (if picked) is uploaded before the update.
     */
    private fun save() {
        // Once an image has been picked, the no-change check is skipped, so an avatar-only edit is
        // still sent.
        if (pendingName.isNullOrEmpty()) {
            val trimmedName = binding.etName.text.toString().trim()
            val modified = (trimmedName.isNotEmpty() && trimmedName != tribe.name) ||
                binding.etDesc.text.toString() != tribe.desc
            if (!modified) return
        }
        // Name is trimmed before sending, e.g. "  Club " becomes "Club"; avatar here is the
        // current tribe value, not the picked local path.
        val params = hashMapOf(
            "name" to binding.etName.text.toString().trim().ifEmpty { tribe.name },
            "desc" to binding.etDesc.text.toString(),
            "avatar" to tribe.avatar
        )
        AppLogger.debug("TribeModifyActivity", "update() called with: params = $params")
        // id and type are added after the debug log, so they do not appear in it.
        params["id"] = tribe.id
        params["type"] = "SUP"
        viewModel.modifyDesc(pendingName, params)
    }

    /**
     * 选择头像: the picked file is kept as pendingName (uploaded by the save) and shown at once.
     */
    private fun pickAvatar() {
        lifecycleScope.launch {
            // The coroutine suspends until PickerResultCallback, given the continuation, resumes
            // it with the chosen path or null.
            val path = suspendCoroutine<String?> { cont ->
                PictureSelector.create(this@TribeModifyActivity as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.Singleton.INSTANCE)
                    .isDisplayCamera(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                    .forResult(PickerResultCallback(cont))
            }
            // Cancelling or picking nothing keeps any earlier pendingName and preview.
            if (path.isNullOrEmpty()) return@launch
            pendingName = path
            GlideEngine.api.loadWithStyle(this@TribeModifyActivity, path, binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    /**
     * Hands the activity's view model to BaseActivity so the base class can manage it alongside
     * the screen.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object {
        const val defaultCode = 0
    }
}
