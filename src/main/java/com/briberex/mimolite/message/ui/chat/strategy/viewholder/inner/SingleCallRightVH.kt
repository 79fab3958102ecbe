/*
 * Shows a VoIP call message in a chat row through the same flow as SingleCallLeftVH. The binding
 * is inflated into the row's ConstraintLayout and each bind passes the cast call payload to a
 * lazily built CallVHController. The only difference is that it passes true as the second
 * argument.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCallRightBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage

class SingleCallRightVH(private val onCallClick : (AbsContent.CallVoipContent,View) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewCallRightBinding>() {

    override fun inflateBinding(parent: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewCallRightBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }
    /**
     * Built on first use, after the binding exists, and kept for every later bind of this holder.
     */
    private val controller by lazy {
        CallVHController(binding.root.parent as View, binding.callIv, binding.tvText, onCallClick)
    }
    override fun bind(message: ChatMessage) {
        // Content that is not a call payload throws ClassCastException.
        val textMsg = message.content as  AbsContent.CallVoipContent
        controller.bindData(textMsg,true)
    }
}
