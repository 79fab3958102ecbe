/*
 * Shows and edits the signed-in user's profile: nickname, introduction, avatar and cover. The view
 * is first filled from the cached user info in PersonalUserInfoManager. Text fields are edited
 * through dialogs whose confirm callbacks update the label and pass the value to the view model.
 * Images are picked from the gallery inside a coroutine, uploaded, then sent as a modify request
 * with a command code. The avatarUpdated and coverUpdated observers finish the flow by caching and
 * showing the uploaded URL, or by showing a failure toast.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.PictureSelectorStyles
import com.wellarix.mimolite.mine.databinding.ActivityPersonalMessageBinding
import com.wellarix.mimolite.mine.settings.viewmodel.PersonalMessageViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.Logger2
import unnamed.PathInBucket
import unnamed.PersonalUserInfo
import unnamed.ProviderRegistry
import unnamed.SelectResultCallback
import unnamed.SetUserIntroductionDialog
import unnamed.SetUserNameDialog
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.click
import unnamed.dp
import unnamed.showToast
import kotlin.coroutines.suspendCoroutine

/**
 * 个人资料页
 */
@Route(path = "/mine/PersonalMessageActivity")
class PersonalMessageActivity : BaseActivity() {

    // view binding
    private var _binding: ActivityPersonalMessageBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every use must come after the inflate
     * step.
     */
    private val binding get() = _binding!!

    // viewModel is bound to current activity's lifecycle
    internal val viewModel by viewModels<PersonalMessageViewModel>()

    /**
     * Order matters: content must be set before initView wires clicks and loads cached data, and
     * updateUserInfo registers the observers that complete image changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPersonalMessageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView(binding)
        updateUserInfo()
    }

    /**
     * Hands the single view model of this screen to the base activity as a list.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry) =
        listOf(
            viewModel
        )

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    private fun initView(binding: ActivityPersonalMessageBinding) {
        // Only the cover view gets the 4dp rounding here; the avatar relies on the load style
        // alone.
        binding.ivPersonalCover.roundCorner = 4.dp

        click({
            finish()
        }, binding.ivNavBar)

        // 设置用户名
        click({
            // The label is updated before the view model call, so the screen shows the new name
            // whatever the request's outcome.
            val setUserNameDialog = SetUserNameDialog.newInstance(
                getString(R.string.settings_set_username)
            )
            setUserNameDialog.setUsernameConfirmCallback = { username ->
                binding.tvPersonalNick.text = username
                viewModel.modifyUserInfo("nick", username)
            }
            setUserNameDialog.show(supportFragmentManager, "SetUserNameDialog")
        }, binding.llSetUserName)

        // 设置签名
        click({
            val setUserIntroductionDialog = SetUserIntroductionDialog.newInstance()
            // Same pattern as the name dialog, but the value goes to the "desc" field.
            setUserIntroductionDialog.setUserIntroductionConfirmCallback = { introduction ->
                binding.tvPersonalIntroduction.text = introduction
                viewModel.modifyUserInfo("desc", introduction)
            }
            setUserIntroductionDialog.show(supportFragmentManager, "SetUserIntroductionDialog")
        }, binding.llPersonalIntroduction)

        // 修改头像
        click({
            // Avatar and cover share one flow and differ only in command code and bucket path.
            val pathInBucket = PathInBucket.Avatar
            modifyAvatarOrCover(AVATAR_CMD_CODE, pathInBucket)
        }, binding.llAvatar)

        click({
            val pathInBucket = PathInBucket.Cover
            modifyAvatarOrCover(COVER_CMD_CODE, pathInBucket)
        }, binding.llCover)

        // show from userinfo cache
        val userinfo = PersonalUserInfoManager.getInstance().userInfo.value
        // Missing cover or avatar becomes an empty string before it is passed to the image loader.
        val cover = userinfo.cover ?: ""
        val avatar = userinfo.avatar ?: ""
        Logger2.log(TAG, "get userInfo from PersonalUserInfoManager:${userinfo}")

        // 显示头像
        showAvatarOrCover(avatar, binding.ivPersonalAvatar)
        showAvatarOrCover(cover, binding.ivPersonalCover)

        binding.tvPersonalNick.text = userinfo.nickname
        binding.tvPersonalIntroduction.text = userinfo.desc
    }

    /**
     * Used for both avatar and cover despite the parameter name; all images use the small round
     * style.
     */
    private fun showAvatarOrCover(avatar: String, view: ImageView) {
        GlideEngine.api.loadWithStyle(this, avatar, view, ImageLoadStyle.SmallRoundStyle)
    }

    /**
     * @param pathInBucket 上传到存储桶的路径
     */
    private fun modifyAvatarOrCover(cmdCode: String, pathInBucket: PathInBucket) {
        // 从相册选择头像或者封面, filePath为选择文件本地存储路径
        lifecycleScope.launch {
            // Suspends until SelectResultCallback resumes the continuation; the gallery shows
            // images only, hides the camera entry and uses selection mode 1.
            val filePath = suspendCoroutine<String?> { continuation ->
                PictureSelector.create(this@PersonalMessageActivity as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.instance)
                    .isDisplayCamera(false)
                    .setSelectionMode(1)
                    .setSelectorUIStyle(PictureSelectorStyles.createPictureStyle(false))
                    .forResult(SelectResultCallback(continuation))
            }
          
            // A null result is mapped to an empty path, which the next check treats as nothing
            // selected.
            val usefulFilePath = filePath ?: ""
            Logger2.log(TAG, "filePath: $usefulFilePath")

            // Ends the coroutine before any upload when no path came back.
            if (usefulFilePath.isEmpty()) {
                return@launch
            }
            viewModel.uploadFileToAws(usefulFilePath, pathInBucket)

            // Read right after uploadFileToAws returns, so the URL sent is whatever uploadResult
            // holds at that moment and may be null.
            val pictureUrl = viewModel.uploadResult.value
            Logger2.log(TAG, "upload result picture url = $pictureUrl")

            // 发送修改头像或封面的请求
            if (cmdCode == AVATAR_CMD_CODE) {
                viewModel.modifyUserAvatar(pictureUrl, cmdCode)
            } else {
                viewModel.modifyUserCover(pictureUrl, cmdCode)
            }
        }
    }

    private fun updateUserInfo() {
        // Both observers read the shared uploadResult, so the URL shown is the one from the most
        // recent upload. A true value caches a PersonalUserInfo carrying only the new avatar;
        // false shows a failure toast.
        viewModel.avatarUpdated.observe(this) { value ->
            if (value) {
                val avatarUrl = viewModel.uploadResult.value ?: ""
                Logger2.log(TAG, "show avatar url:$avatarUrl")
                // 把头像链接存到缓存加载
                PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(avatar = avatarUrl))
                // 显示头像
                showAvatarOrCover(avatarUrl, binding.ivPersonalAvatar)

            } else {
                showToast(this, getString(R.string.common_failed), true)
            }
        }

        // Mirrors the avatar observer, but stores and shows the URL as the cover.
        viewModel.coverUpdated.observe(this) { value ->
            if (value) {
                val coverUrl = viewModel.uploadResult.value ?: ""
                Logger2.log(TAG, "set cover url to userinfo:$coverUrl")
                // 把封面链接存到缓存加载
                PersonalUserInfoManager.getInstance().setUserInfo(PersonalUserInfo(cover = coverUrl))
                // 显示封面
                showAvatarOrCover(coverUrl, binding.ivPersonalCover)
            } else {
                showToast(this, getString(R.string.common_failed), true)
            }
        }
    }

    companion object {
        /** Hands an observed value to the avatar observer (ObserverDispatcher2 default kind). */
        @JvmStatic
        fun invokeAvatarObserver(callback: (Any?) -> Unit, value: Any?) = callback(value)

        private const val TAG = "PersonalMessageActivity"

        
        /**
         * Sent with the modify requests and also used in modifyAvatarOrCover to choose between
         * avatar and cover.
         */
        const val AVATAR_CMD_CODE = "1000001"
        const val COVER_CMD_CODE = "1000003"
        const val COVER_CODE = "20001"
    }
}
