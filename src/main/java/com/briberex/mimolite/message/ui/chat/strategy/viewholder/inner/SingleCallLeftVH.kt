/*
 * Shows a VoIP call message in a chat row. The binding is inflated and attached to the row's
 * ConstraintLayout. Each bind casts the message content to a call payload and hands it to one
 * lazily built CallVHController with the flag false.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCallLeftBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage

class SingleCallLeftVH(private val onCallClick : (AbsContent.CallVoipContent, View) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewCallLeftBinding>() {

    override fun inflateBinding(parent: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewCallLeftBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }
    /**
     * Lazy, so the binding exists before the controller reads its views; it gets the binding
     * root's parent, the container passed to inflateBinding.
     */
    private val controller by lazy {
        CallVHController(binding.root.parent as View, binding.callIv, binding.tvText, onCallClick)
    }
    override fun bind(message: ChatMessage) {
        // Any other content type throws ClassCastException.
        val textMsg = message.content as  AbsContent.CallVoipContent
        controller.bindData(textMsg,false)
    }
}
