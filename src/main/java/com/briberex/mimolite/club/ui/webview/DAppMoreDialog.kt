package com.briberex.mimolite.club.ui.webview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.DialogH5BottomMoreActionBinding
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import unnamed.BaseBottomSheetFragment

/**
 * The "more" sheet of a DApp page: the DApp's name and icon, and its actions (reload, float window, the
 * room's chat when the page belongs to a room, share to a chat, copy link). The page sets the actions before showing it.
 */
class DAppMoreDialog : BaseBottomSheetFragment() {
    private lateinit var binding: DialogH5BottomMoreActionBinding

    var onRefreshClick: (() -> Unit)? = null
    var onFloatWindowClick: (() -> Unit)? = null
    var onChatClick: (() -> Unit)? = null
    var onClearCacheClick: (() -> Unit)? = null
    var onBackClick: (() -> Unit)? = null
    var onExitClick: (() -> Unit)? = null
    var onHomeClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onCopyLinkClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogH5BottomMoreActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val app = if (Build.VERSION.SDK_INT >= 33) args.getParcelable("app", DApp::class.java) else args.getParcelable("app")
        val channel = if (Build.VERSION.SDK_INT >= 33) args.getParcelable("channel", DAppChannelInfo::class.java) else args.getParcelable<DAppChannelInfo>("channel")
        app?.let {
            binding.tvName.text = it.dappName
            binding.tvDesc.text = it.dappDesc
            GlideEngine.api.loadDefault(this, it.dappLogo, binding.icon)
        }
        binding.groupChat.isVisible = channel != null
        binding.clShowFloatChat.isVisible = channel != null
        binding.ivReload.setOnClickListener { dismiss(); onRefreshClick?.invoke() }
        binding.ivMinWindow.setOnClickListener { dismiss(); onFloatWindowClick?.invoke() }
        binding.ivChat.setOnClickListener { dismiss(); onChatClick?.invoke() }
        binding.ivLink.setOnClickListener { dismiss(); onCopyLinkClick?.invoke() }
        binding.ivShare.setOnClickListener { dismiss(); onShareClick?.invoke() }
        // feedback opens the feedback page, as the first commit's sheet does (ClickDispatcher7 case 0)
        binding.ivFeedback.setOnClickListener { ARouter.getInstance().build("/message/FeedbackActivity").navigation(requireActivity()); dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
