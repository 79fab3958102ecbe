/*
 * Lets the user set a nickname and avatar, then submits both. Picking a photo suspends until the
 * gallery callback returns a path, shows the picture, uploads it and stores the resulting avatar
 * URL in PersonalUserInfoManager. Submitting reads that stored avatar together with the typed
 * nickname and asks the view model to save them while a loading indicator is shown. The view
 * model's success message closes this task, opens the message home route and reports the new
 * nickname and avatar to the message component. An error message only hides the loading indicator,
 * and the binding must exist before any of these handlers run.
 */
package com.briberex.mimolite.login.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.briberex.mimolite.login.databinding.ActivitySetUserDataBinding
import com.briberex.mimolite.login.viewmodel.UserDataSettingsViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.DefaultConfig
import unnamed.PersonalUserInfo
import unnamed.SystemUiUtils
import unnamed.UploadPaths
import unnamed.UploadTarget
import unnamed.bindFocusListener
import unnamed.getButtonDrawable
import unnamed.WindowInsetsUtils
import unnamed.bindClickListener
import unnamed.dp
import unnamed.showToast
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

@Route(path = "/login/UserDataSettingsActivity")
class UserDataSettingsActivity :BaseActivity() {

    /**
     * Stays null until onCreate inflates the layout, so reading binding before that throws.
     */
    private var _setUserDataBinding : ActivitySetUserDataBinding?=null
    val binding get() = _setUserDataBinding!!
    private val viewModel : UserDataSettingsViewModel by viewModels()
    /**
     * Empty means no photo has been picked; onSubmitClick uses this to choose which error to show.
     */
    var selectedFilePath:String = ""
    /**
     * Refreshed from the user info manager on each submit, then read by the success observer when
     * it reports the new avatar.
     */
    private var imgUrl:String = ""

    /**
     * Returns the same non-null binding as the binding property and throws under the same
     * condition.
     */
    fun get(): ActivitySetUserDataBinding{
        return  _setUserDataBinding!!
    }

    private fun onPhotoClick(view: View){
        lifecycleScope.launch{
            // Turns the one-shot gallery callback into a suspending value: a cancelled pick
            // resumes with null and the elvis turns that into "", so cancelling clears any earlier
            // selection.
            selectedFilePath = suspendCoroutine<String?> {
                PictureSelector.create(this@UserDataSettingsActivity as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.instance)
                    .isDisplayCamera(false)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(media: ArrayList<LocalMedia>) {
                            it.resume(media.firstOrNull()?.realPath)
                        }

                        override fun onCancel() {
                            it.resume(null)
                        }
                    })
            }?:""

            if (selectedFilePath.isNotEmpty()){
                // The local file is shown at once, before the upload finishes.
                GlideEngine.api.loadWithStyle(this@UserDataSettingsActivity,selectedFilePath,binding.ivSelectPhoto,ImageLoadStyle.DefaultAvatarStyle)
                // Upload the picked avatar and keep it in the local user info
                val avatarUrl = Upload2AwsUtil.uploadFile2Aws(selectedFilePath, UploadTarget.Folder(UploadPaths.User.accountInfo),true)
                // The nickname saved here is whatever was typed at the moment the photo was
                // picked.
                PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(nickname = binding.edtInputNick.text.toString(), avatar = avatarUrl))
            }

        }
    }

    private fun onBackClick(view: View){
        finish()
    }

    private fun onSubmitClick(view: View){
        val nick = binding.edtInputNick.text.toString()
        // The avatar comes from the manager, not from the picked file, so a pick whose upload has
        // not stored a URL yet still counts as empty.
        imgUrl = PersonalUserInfoManager.instance.userInfo.value.avatar?:""
        if (nick.isNotEmpty() && imgUrl.isNotEmpty()){
            DefaultConfig.loading.show(this)
            viewModel.modifyUserInfo(nick,imgUrl)
        }else{
            // Checks run in order: an empty nickname wins; otherwise no pick gives "upload
            // avatar"; a pick with no stored URL gives "uploading".
            if (nick.isEmpty()){
                val str = this.getString(R.string.settings_please_input_username)
                showToast(str, isError = true)
            }else if (selectedFilePath.isEmpty()){
                val str = this.getString(R.string.material_upload_avatar)
                showToast(str, isError = true)
            }else if (imgUrl.isEmpty()){
                val str = this.getString(R.string.material_avatar_uploading)
                showToast(str, isError = true)
            }
        }
    }
    private fun onClearNickClick(view: View){
        binding.edtInputNick.text.clear()
    }

    private fun initView() {
        bindClickListener(this::onPhotoClick, binding.ivSelectPhoto)
        bindClickListener(this::onBackClick, binding.ivSetMeansBack)
        bindClickListener(this::onSubmitClick, binding.btnEnterMimo)
        viewModel.updateMessage.observe(this){
            // The task stack is cleared first, so navigation uses the application context rather
            // than this finishing activity.
            finishAffinity()
            ARouter.getInstance().build("/message/home").navigation(applicationContext)
            showToast(it,false)
            DefaultConfig.loading.hide()
            val nickName = binding.edtInputNick.text.toString()
            // The nickname is read again from the field, but the avatar is the URL captured at the
            // last submit.
            ARouter.getInstance().navigation(MessageComponentService::class.java).onLoginSuccess(nick = nickName, avatar = imgUrl)
        }
        // A refused update ends the loading and tells why; the screen stays for another try.
        viewModel.updateError.observe(this){
            DefaultConfig.loading.hide()
            showToast(it, isError = true)
        }
        // 100 dp converted to pixels, e.g. a density of 2.0 gives 200.
        binding.ivSelectPhoto.roundCorner = (resources.displayMetrics.density * 100f).roundToInt()
        bindFocusListener(binding.edtInputNick) { hasFocus ->
            binding.edtInputNick.background = getButtonDrawable(context = this,hasFocus)
        }
        binding.edtInputNick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(edit: Editable?) {
                // The clear icon is shown only while the nickname field has text.
                binding.ivClearText.visibility = if (edit.toString().isEmpty()) View.GONE else View.VISIBLE
            }
        })
        bindClickListener(this::onClearNickClick, binding.ivClearText)
    }

    private fun showSelectPic(url: String) {
        binding.ivSelectPhoto.roundCorner = 100.dp
        GlideEngine.api.loadWithStyle(this, url, binding.ivSelectPhoto, ImageLoadStyle.DefaultAvatarStyle)
    }

    private fun updateHeadPic() {
        // Each URL the view model publishes replaces the avatar preview.
        viewModel.updateStatus.observe(this) { url: String ->
            showSelectPic(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and initView, which both read it.
        _setUserDataBinding = ActivitySetUserDataBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        updateHeadPic()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        // Sets the status bar style after the system bars are shown again.
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    companion object
}
