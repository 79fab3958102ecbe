/*
 * Settings screen for a tribe community: its name, a public switch and a cover image. The
 * community data comes from the intent extra, or from getTribeCommunityStatistics when the extra
 * is absent, and bindData copies it into the views. Renaming, toggling the switch and uploading a
 * cover each call modifyTribeCommunitySetting with all three values. In these calls the name comes
 * from the text view, and the cover and public flag come from tribeCommunityData. The upload
 * progress dialog is created by SelectPictureListener and dismissed here on either error or
 * success.
 */
package com.briberex.mimolite.community.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ActivityTribeCommunitySettingBinding
import com.briberex.mimolite.community.viewmodel.TribeSettingViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import unnamed.ProviderRegistry
import unnamed.TribeRenameDialog
import unnamed.UploadProgressDialog
import unnamed.onClick
import unnamed.getParcelableExtraCompat
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils

class TribeCommunitySettingActivity : BaseActivity() {
    var pictureSelector: PictureSelector? = null
    var dialog: UploadProgressDialog? = null
    /**
     * True only while bindData sets the switch, so the listener can ignore that change.
     */
    private var isBindingData = false

    /**
     * The list hands this screen's view model to the base class.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    val viewModel by viewModels<TribeSettingViewModel>()
    
    val binding by lazy { ActivityTribeCommunitySettingBinding.inflate(LayoutInflater.from(this))}

    /**
     * Used by SelectPictureListener to delay showing the upload dialog.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * The dialog is prefilled with the current name. On confirm it updates the label and the
         * data, then sends the new name with the current cover and public flag. If
         * tribeCommunityData is null, the cover and flag are sent as null.
         */
        private fun TribeCommunitySettingActivity.showRenameDialog() {
            TribeRenameDialog.newInstance(
                lastString = binding.tvGroupName.text.toString(),
                title = getString(social.cyberflow.zapry.R.string.community_tribe_set_name)) {
                binding.tvGroupName.text = it
                viewModel.tribeCommunityData?.name = it
                viewModel.modifyTribeCommunitySetting(
                    newName = it,
                    newBgImg = viewModel.tribeCommunityData?.bgImg,
                    newIsPub = viewModel.tribeCommunityData?.isPub)
            }.show(supportFragmentManager, "TribeCommunityRenameDialog")

        }
    }

    fun bindData() {
        // Does nothing when no data is loaded yet. A public flag of 1 checks the switch, and any
        // other value unchecks it.
        viewModel.tribeCommunityData?.run {
            binding.tvGroupName.text = name
            // Setting isChecked here also fires the checked-change listener once it is attached,
            // which skips the settings update while data is being bound.
            isBindingData = true
            binding.openSw.isChecked = isPub == 1
            isBindingData = false
            GlideEngine.api.loadWithStyle(this@TribeCommunitySettingActivity, bgImg.orEmpty(), binding.coverIv, ImageLoadStyle.ResourceStyle(social.cyberflow.zapry.R.drawable.drawable_gray_8th))
        }
    }

    private fun selectPicture() {
        // A new selector is made on each tap. Its result goes to SelectPictureListener, bound to
        // this activity.
        pictureSelector = PictureSelector.create(this)
        pictureSelector?.openGallery(SelectMimeType.ofImage())?.forResult(SelectPictureListener(this))
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root) // 设置布局
        viewModel.apply { // 初始化数据
            tribeCommunityData = intent.getParcelableExtraCompat("EXTRA_TribeCommunityData_MODEL", TribeCommunityStatisticsResponse.TribeCommunityData::class.java)
            // The data extra may be absent, but the tribe id extra may not: the !! throws if it is
            // missing.
            tribeId = intent.getStringExtra("EXTRA_TRIBEID")!!
        }
        // Runs before the switch listener is attached, so this first bind sets no update in
        // motion. The guard matters for later rebinds from the statistics observer.
        bindData() // 绑定数据
        binding.ivCreateBack.onClick { onBackPressed() } // 绑定返回事件
        binding.groupNameLl.onClick { showRenameDialog() } // 绑定群名设置事件
        binding.coverLl.onClick { // 绑定群封面设置事件
            selectPicture()
        }
        binding.openSw.setOnCheckedChangeListener { //绑定公开群设置事件
            _, isChecked ->
            if (isBindingData) return@setOnCheckedChangeListener
            // With no data loaded, toggling changes only the switch and sends nothing.
            viewModel.tribeCommunityData?.run {
                isPub = if (isChecked) 1 else 0
                viewModel.modifyTribeCommunitySetting(newName = binding.tvGroupName.text.toString(), newBgImg = bgImg, newIsPub = viewModel.tribeCommunityData?.isPub)
            }
        }
        // 绑定数据刷新事件
        viewModel.statisticsLoadedData.observe(this) {
           // Only a true value rebinds the views.
           if (it) {
                bindData()
            }
        }
        viewModel.uploadedUrlData.observe(this) {
           // Stored first so that later renames or toggles resend the new cover URL.
           viewModel.tribeCommunityData?.bgImg = it
            viewModel.modifyTribeCommunitySetting(
                newName = binding.tvGroupName.text.toString(),
                newBgImg = it,
                newIsPub = viewModel.tribeCommunityData?.isPub)
        }
        // Failure and success both close the progress dialog, if one was shown.
        viewModel.errorMessageData.observe(this) {
           dialog?.dismiss()
        }
        viewModel.settingUpdatedData.observe(this) {
            dialog?.dismiss()
        }
        
        // Statistics are fetched only when the intent brought no community data.
        if (viewModel.tribeCommunityData == null) {
            viewModel.getTribeCommunityStatistics()
        }
    }


    override
    fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
