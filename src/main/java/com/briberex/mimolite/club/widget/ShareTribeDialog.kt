/*
 * Shows a tribe's share card in a dialog with its avatar, name, member count, description and a QR
 * code that can switch between normal and fast types. onCreateView reads the tribe from the
 * arguments, wires the click handlers and asks the view model for a code. The observer draws each
 * QR bitmap, but it stores the code in shareCode only when the code's type matches qrCodeType, and
 * then starts the heartbeat. The heartbeat is a main-thread runnable that posts itself again each
 * second and rewrites the expiry hint of a fast code. It is removed on pause and on switching to
 * normal, and posted again on resume, on switching to fast and when a matching code arrives.
 */
package com.briberex.mimolite.club.widget

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.briberex.mimolite.club.databinding.DialogTribeShareBinding
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ActivityUtil
import unnamed.FunctionObserver
import unnamed.Logger2
import unnamed.ShareImageUtil
import unnamed.ThemedDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import unnamed.ViewClickBinder

class ShareTribeDialog : ThemedDialogFragment() {

    private var _binding: DialogTribeShareBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the latest received code whose type matched qrCodeType; the heartbeat and the forward
     * button both read it.
     */
    var shareCode: ShareCode? = null

    private val viewModel: TribeViewModel by viewModels()

    var qrCodeType: QRCodeType = QRCodeType.Fast

    /**
     * Delay in milliseconds between heartbeat runs.
     */
    private val heartBeatInterval = 1000L

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // Refreshes the expiry hint of a fast QR code once per interval.
    private val heartBeatRunnable by lazy {
        object : Runnable {
            override fun run() {
                // Returning here ends the loop, because nothing is posted again; it covers a null
                // code and a normal code, and startHeartBeat starts it again later.
                if (shareCode?.codeType != QRCodeType.Fast.type) {
                    return
                }
                val expireTime = shareCode?.expireTime
                // A null or non-positive expiry leaves the hint as it is, but the loop still posts
                // itself again.
                if (expireTime != null && expireTime.toLong() > 0L) {
                    // expireTime is in seconds: 1,000 becomes 1,000,000 ms for the comparison and
                    // the Date.
                    val expireMillis = expireTime.toLong() * 1000L
                    // An expiry equal to the current time counts as expired.
                    if (expireMillis <= System.currentTimeMillis()) {
                        binding.tvExpiredHint.text = getString(R.string.tribe_share_code_expired)
                    } else {
                        val date = Date(expireMillis)
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                        binding.tvExpiredHint.text = getString(R.string.tribe_share_fast_qr_code_tip, format)
                    }
                }
                handler.postDelayed(this, heartBeatInterval)
            }
        }
    }

    /**
     * The current user's id goes with the tribe id, which may be null, and the refresh flag is
     * passed through unchanged.
     */
    fun requestShareCode(refresh: Boolean, tribeInfo: TribeInfo?) {
        viewModel.getShareCode(
            PersonalUserInfoManager.instance.userInfo.value.userId,
            tribeInfo?.id,
            qrCodeType,
            refresh
        )
    }

    fun startHeartBeat() {
        if (qrCodeType == QRCodeType.Fast) {
            // Removing the runnable first keeps calls from resume, the observer and the toggle
            // from running two loops at once.
            handler.removeCallbacks(heartBeatRunnable)
            handler.post(heartBeatRunnable)
        }
    }

    /**
     * The selected tab gets the white rounded background and blue text, and the other tab gets no
     * background and gray text; any other type changes nothing.
     */
    fun updateShareType(type: QRCodeType) {
        val blue = R.color.blue_4th
        val gray = R.color.gray_15th
        when (type) {
            QRCodeType.Normal -> {
                // INVISIBLE keeps the hint's space, so switching types does not shift the layout.
                binding.tvExpiredHint.visibility = View.INVISIBLE
                binding.tvFast.setBackgroundColor(0)
                binding.tvFast.setTextColor(
                    context?.let { ActivityUtil.getColorFromAttr(it, R.attr.mimoColorGray15) } ?: gray
                )
                binding.tvNormal.setBackgroundResource(R.drawable.bg_white_solid_r12)
                binding.tvNormal.setTextColor(
                    context?.let { ActivityUtil.getColorFromAttr(it, R.attr.mimoColorBlue4) } ?: blue
                )
                handler.removeCallbacks(heartBeatRunnable)
            }
            QRCodeType.Fast -> {
                binding.tvExpiredHint.visibility = View.VISIBLE
                binding.tvNormal.setBackgroundColor(0)
                binding.tvNormal.setTextColor(
                    context?.let { ActivityUtil.getColorFromAttr(it, R.attr.mimoColorGray15) } ?: gray
                )
                binding.tvFast.setBackgroundResource(R.drawable.bg_white_solid_r12)
                binding.tvFast.setTextColor(
                    context?.let { ActivityUtil.getColorFromAttr(it, R.attr.mimoColorBlue4) } ?: blue
                )
                startHeartBeat()
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        _binding = DialogTribeShareBinding.inflate(inflater, viewGroup, false)
        val arguments = arguments
        // API 33 and later take the class-typed getParcelable, and older versions use the untyped
        // form.
        val tribeInfo: TribeInfo? = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(TRIBE_INFO, TribeInfo::class.java)
        } else {
            arguments.getParcelable(TRIBE_INFO)
        }
        // A missing avatar is passed as an empty string.
        GlideEngine.api.loadWithStyle(
            this,
            tribeInfo?.avatar ?: "",
            binding.ivTribeIcon,
            ImageLoadStyle.TribeAvatarStyle
        )
        GlideEngine.api.loadWithStyle(
            this,
            R.drawable.bg_tribe_share,
            binding.ivShareBg,
            ImageLoadStyle.ShareStyle
        )
        // The merged click dispatchers name other parts' screens: this dialog's branches, in place.
        ViewClickBinder.bind({ dismiss() }, binding.ivCloseDialog)
        ViewClickBinder.bind({ saveShareImage(this) }, binding.ivSaveQrcode)
        // Taps are ignored without tribe info; the current code, or an empty string before one
        // arrives, goes into the card, and the tapped view supplies the toast context.
        ViewClickBinder.bind({ v: View ->
            val info = tribeInfo ?: return@bind
            ARouter.getInstance().navigation(MessageComponentService::class.java).forwardTribeNameCard(
                childFragmentManager, info.name, info.id, info.avatar, info.desc, shareCode?.code.orEmpty(), ForwardCardCallback(this, v)
            )
        }, binding.ivShareFriend)
        // An empty description is replaced by the invite text with the tribe name, and a null
        // description or tribe leaves the text null.
        binding.tvTribeDesc.text = tribeInfo?.desc?.let { desc ->
            if (desc.isEmpty()) context?.getString(R.string.business_invite_desc, tribeInfo.name) else desc
        }
        binding.tvTribeName.text = tribeInfo?.name
        val members = resources.getString(R.string.tribe_members, tribeInfo?.user_count.toString())
        binding.tvNum.text = members
        ViewClickBinder.bind({
            // Each tap flips between Fast and Normal, updates the tabs and requests a code for the
            // new type without the refresh flag.
            qrCodeType = if (qrCodeType == QRCodeType.Fast) QRCodeType.Normal else QRCodeType.Fast
            updateShareType(qrCodeType)
            requestShareCode(false, tribeInfo)
        }, binding.layoutToggleShareType)
        // Tapping the code or its expiry hint asks for a fresh code.
        val tribeClickListener = View.OnClickListener { requestShareCode(true, tribeInfo) }
        ViewClickBinder.bind(tribeClickListener, binding.ivTribeQrcode)
        ViewClickBinder.bind(tribeClickListener, binding.tvExpiredHint)
        // Sets the tab state for the default type before the first request.
        updateShareType(qrCodeType)
        requestShareCode(false, tribeInfo)
        // Every code that arrives is drawn, but only a code of the selected type replaces
        // shareCode and restarts the heartbeat.
        viewModel.shareCodeLiveData.observe(this, FunctionObserver({ code: ShareCode ->
            Logger2.log(TAG, "url=$code")
            binding.ivTribeQrcode.setImageBitmap(ShareImageUtil.createQrBitmap(context, code.url, 0))
            // A null codeType is looked up as 0.
            val type = QRCodeType.of(code.codeType ?: 0)
            if (type == qrCodeType) {
                shareCode = code
                startHeartBeat()
            }
        }, 0))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the hint loop while the dialog is not in the foreground.
        handler.removeCallbacks(heartBeatRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Centers the window at full width and wrap-content height on a transparent background, so
        // only the card's own drawables show.
        val window = dialog?.window
        if (window != null) {
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        // This restarts the loop only for fast codes, and the loop ends at once if no fast code is
        // stored yet.
        startHeartBeat()
    }

    companion object {
        const val DEFAULT_REQUEST_ID = 0
        internal const val TAG = "ShareTribeDialog"
        /**
         * Argument key under which the TribeInfo parcel is read.
         */
        private const val TRIBE_INFO = "TRIBE_INFO"

        // Saves the share card as an image and briefly shows the success hint.
        @JvmStatic
        fun saveShareImage(dialog: ShareTribeDialog) {
            // The card background is set only for the snapshot and is cleared again right after,
            // so the saved image has it but the dialog keeps a transparent container.
            dialog.binding.clSaveImg.setBackgroundResource(R.drawable.bg_tribe_share)
            val saved = ShareImageUtil.saveViewAsImage(
                dialog.binding.clSaveImg,
                "${System.currentTimeMillis()}.png",
                dialog.context
            )
            dialog.binding.clSaveImg.setBackgroundColor(0)
            if (saved) {
                dialog.binding.llSaveSuccess.visibility = View.VISIBLE
                val llSaveSuccess = dialog.binding.llSaveSuccess
                // The success hint is hidden after one second in the view tree owner's scope; if
                // no owner is found, the hint stays visible.
                llSaveSuccess.findViewTreeLifecycleOwner()?.let { owner ->
                    owner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        delay(1000L)
                        dialog.binding.llSaveSuccess.visibility = View.GONE
                    }
                }
            }
        }
    }
}
