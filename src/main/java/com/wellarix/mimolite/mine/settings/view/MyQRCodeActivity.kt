/*
 * Shows the user's business card: the avatar, nickname and introduction from cached user info,
 * plus a QR image made from a URL that the view model produces. onCreate inflates the binding and
 * calls initView, which fills in the profile, wires the back, copy and save buttons, and then
 * starts the QR request. The copy and save buttons read qrCodeUrl.value at click time, so they do
 * nothing until a non-empty URL has arrived. Each URL the LiveData emits is turned into a bitmap
 * and replaces the displayed image.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.wellarix.mimolite.mine.databinding.ActivityQrcodeBinding
import com.wellarix.mimolite.mine.settings.viewmodel.MyQRCodeViewModel
import unnamed.Logger2
import unnamed.click
import unnamed.ShareImageUtil
import unnamed.CoroutineBuilders
import unnamed.setFullScreen
import unnamed.setTransparent

@Route(path = "/mine/MyQRCodeActivity")
class MyQRCodeActivity : BaseActivity() {
    companion object

    private val myQRCodeViewModel: MyQRCodeViewModel by viewModels()
    private var _qrCodeBinding: ActivityQrcodeBinding? = null
    /**
     * Non-null only after onCreate has inflated _qrCodeBinding, so any view access before that
     * point throws.
     */
    private val binding get() = _qrCodeBinding!!
    /**
     * Assigned only in the qrCodeUrl observer, each time a URL arrives.
     */
    private lateinit var bitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _qrCodeBinding = ActivityQrcodeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val mUserInfo = PersonalUserInfoManager.getInstance().userInfo.value
        val name = mUserInfo.nickname ?: ""
        val introduce = mUserInfo.desc ?: ""
        val headSculpture = mUserInfo.avatar ?: ""
        // An empty avatar skips the load, so the layout's own image stays.
        if (headSculpture.isNotEmpty()) {
            GlideEngine.instance.loadDefault(this, headSculpture, binding.ivHeadSculpture)
        }
        binding.tvNick.text = name

        // An empty introduction leaves the layout's default text in place.
        if (introduce.isNotEmpty()) {
            binding.tvIntroduce.text = introduce
        }
        //返回
        binding.ivQrcodeBack.click {
            finish()
        }
        //复制
        binding.ivCopyLinkBg.click {
            // The url may not have arrived yet, so copying is skipped until it exists.
            val c = myQRCodeViewModel.qrCodeUrl.value
            if (c.isNullOrEmpty()) return@click
            val sacyhPasteboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Lable", c.toString())
            sacyhPasteboard.setPrimaryClip(clipData)
            // Reads the clipboard back so the log shows what was actually stored.
            Logger2.d("MyQRCodeViewModel", "复制内容：${sacyhPasteboard.text}")
            val content = resources.getString(social.cyberflow.zapry.R.string.settings_copy_it)
            CoroutineBuilders.showToast(this, content, true)
        }
        //保存
        binding.ivDownloadBg.click {
            val c = myQRCodeViewModel.qrCodeUrl.value
            // The whole clSaveImg container is saved, not just the QR bitmap. It is named with the
            // current epoch milliseconds, so each save gets a new file, and the toast shows only
            // if saveViewAsImage returns true.
            if (!c.isNullOrEmpty() && ShareImageUtil.saveViewAsImage(binding.clSaveImg, "${System.currentTimeMillis()}.png", this)) {
                val content = getString(social.cyberflow.zapry.R.string.community_tribe_bg_save_success)
                CoroutineBuilders.showToast(this, content, true)
            }
        }

        // Called last, after the buttons are wired.
        createQRCode()

    }

    private fun createQRCode() {
        // Starts producing the URL. The observer registered next receives the current value once
        // the activity is active, even if the value was set before it was attached.
        myQRCodeViewModel.createQRCodeUrl()
        myQRCodeViewModel.qrCodeUrl.observe(this) { qRCodeUrl ->
            bitmap = ShareImageUtil.createQrBitmap(this, qRCodeUrl, 4)!!
            // A later emission replaces both the stored bitmap and the displayed image.
            binding.ivCreateQrcode.setImageBitmap(bitmap)
        }

    }

    override fun onShowSystemUI() {
        setFullScreen()
        window.setTransparent(true)
    }
}
