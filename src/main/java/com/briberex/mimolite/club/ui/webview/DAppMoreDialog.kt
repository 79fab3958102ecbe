package com.briberex.mimolite.club.ui.webview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.DialogH5BottomMoreActionBinding
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import unnamed.BaseBottomSheetFragment
import kotlinx.coroutines.launch
import unnamed.NamedRequest

/**
 * The "more" sheet of a DApp page: the DApp's name and icon, and its actions (reload, float window, the
 * room's chat and its floating chat switch when the page belongs to a room, share to a chat, copy link). The page sets the actions before showing it.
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
    /** The room's "show floating chat" switch was toggled (its choice saved). */
    var onFloatChatToggle: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogH5BottomMoreActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val app = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("app", DApp::class.java) else args.getParcelable("app")
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("channel", DAppChannelInfo::class.java) else args.getParcelable<DAppChannelInfo>("channel")
        app?.let {
            binding.tvName.text = it.dappName
            binding.tvDesc.text = it.dappDesc
            GlideEngine.api.loadDefault(this, it.dappLogo, binding.icon)
        }
        binding.groupChat.isVisible = channel != null
        binding.clShowFloatChat.isVisible = channel != null
        channel?.let { showFloatChatButtonToggle(it.mapId) }
        binding.ivReload.setOnClickListener { dismiss(); onRefreshClick?.invoke() }
        binding.ivMinWindow.setOnClickListener { dismiss(); onFloatWindowClick?.invoke() }
        binding.ivChat.setOnClickListener { dismiss(); onChatClick?.invoke() }
        binding.ivLink.setOnClickListener { dismiss(); onCopyLinkClick?.invoke() }
        binding.ivShare.setOnClickListener { dismiss(); onShareClick?.invoke() }
        // feedback opens the feedback page, as the first commit's sheet does (ClickDispatcher7 case 0)
        binding.ivFeedback.setOnClickListener { ARouter.getInstance().build("/message/FeedbackActivity").navigation(requireActivity()); dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /** The switch reads the user's choice for the room [mapId] (on unless set); a user's toggle saves it ([FloatChatToggleListener]). */
    private fun showFloatChatButtonToggle(mapId: String) {
        val prefs = NamedRequest(PersonalUserInfoManager.getInstance().userInfo.value.userId ?: return)
        binding.swShowFloatChat.isChecked = prefs.getBoolean2(mapId, true)
        binding.swShowFloatChat.setOnCheckedChangeListener(FloatChatToggleListener(this, prefs, mapId))
    }

    /** Keeps [show] for the room [mapId] and tells the page (in the sheet's lifecycle scope). */
    fun saveFloatChat(show: Boolean, prefs: NamedRequest, mapId: String) = lifecycleScope.launch {
        prefs.put(mapId, show, false)
        onFloatChatToggle?.invoke(show)
    }
}
