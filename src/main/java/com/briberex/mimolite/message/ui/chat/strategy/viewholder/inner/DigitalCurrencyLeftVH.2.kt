/*
 * Binds a digital currency chat message into its inner layout and makes the enclosing container
 * clickable. inflateBinding attaches the inflated layout to the container passed in. bind fills in
 * the chain and token names and icons. The click handler resolves the hosting FragmentActivity and
 * then launches openRedEnvelopeWallet in that activity's lifecycle scope.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDigitalCurrencyBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import kotlinx.coroutines.launch
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.setDebouncedClickListener
import unnamed.ActivityUtil

open class DigitalCurrencyLeftVH: BaseChatViewHolder<ItemMsgInnerViewDigitalCurrencyBinding>() {

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewDigitalCurrencyBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    override fun bind(message: ChatMessage) {
        // Messages whose content is not DigitalCurrencyContent return here and leave the views
        // unchanged.
        val content = message.content as? AbsContent.DigitalCurrencyContent ?: return
        binding.tvChainName.text = content.chainName
        binding.tvTokenName.text = content.tokenName
        GlideEngine.getApi().loadDefault(binding.root.context, content.chainIcon, binding.ivChainIcon)
        GlideEngine.getApi().loadDefault(binding.root.context, content.tokenIcon, binding.ivTokenIcon)
        // The click target is the container this layout was attached to in inflateBinding, not the
        // inner root. The cast throws if the root has no parent.
        val view = binding.root.parent as View
        view.setDebouncedClickListener {
            // If the click's context does not resolve to a FragmentActivity, the click does
            // nothing. Otherwise the launched coroutine is cancelled together with the activity's
            // lifecycle.
            val activity = ActivityUtil.findActivity(it.context) as? FragmentActivity
            if (activity != null) {
                activity.lifecycleScope.launch {
                    openRedEnvelopeWallet(activity, content)
                }
            }
        }
    }
}
