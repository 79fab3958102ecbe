/*
 * Renders payment and wallet notification rows in a chat list, all from one shared item layout.
 * The companion table pairs each notification type constant with a factory that builds the
 * matching holder from an ItemPayNotifyBinding. Binding runs top-down. The base bind writes the
 * timestamp. For most holders, an intermediate class (AmountNotifyViewHolder or
 * TitleNotifyViewHolder) then fills the icon, digest, currency and body visibility. The leaf class
 * finally adds its title, detail label or signed amount. Every override calls super first, so the
 * leaf's writes land on top of the shared ones.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.databinding.ItemPayNotifyBinding
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import java.util.Date
import social.cyberflow.zapry.R
import unnamed.ResourceUtils
import unnamed.CloseUtil
import unnamed.NotifyPayViewHolderStrategy

/**
 * 钱包ViewHolder分发器
 */
sealed class NotifyPayViewHolder(open val binding: ItemPayNotifyBinding)
    : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each entry pairs a type constant with a factory that wraps a binding in one holder
         * class. The entry with a null type builds UnsupportedViewHolder, and the V1 and V2
         * recharge and withdraw types map to different holders.
         */
        companion object {
        val strategies = arrayOf(
            NotifyPayViewHolderStrategy(null) { it: ItemPayNotifyBinding -> UnsupportedViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_RECHARGE) { it: ItemPayNotifyBinding -> CryptoBoxBalanceViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_WITHDRAW) { it: ItemPayNotifyBinding -> WalletBalanceViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_DAPPSUCCESS) { it: ItemPayNotifyBinding -> DAppViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_RN_TRANSACTION) { it: ItemPayNotifyBinding -> SignedAmountViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_RECHARGE_V2) { it: ItemPayNotifyBinding -> PositiveAmountViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_WITHDRAW_V2) { it: ItemPayNotifyBinding -> DebitAmountViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_RED_ENVELOPE_RETURNED) { it: ItemPayNotifyBinding -> CreditAmountViewHolder(it) },
            NotifyPayViewHolderStrategy(CustomMsgEvent.TYPE_NOTIFY_CONTRACT_APPROVED) { it: ItemPayNotifyBinding -> AmountOnlyViewHolder(it) },
        )
    }

    @UiThread
    @CallSuper
    open fun bind(content: AbsContent.NotifyContent) {
        binding.tvTime.text = CloseUtil.formatTime(binding.root.context, Date(content.time), false)
    }

    class WalletBalanceViewHolder(override val binding: ItemPayNotifyBinding)
        : AmountNotifyViewHolder(binding) {
        /**
         * Sets only the title and detail label here. The icon, digest, amount and currency come
         * from AmountNotifyViewHolder.bind, which runs first.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.tvNotifyTitle.text = ResourceUtils.getString(R.string.im_crypto_box_balance)
            binding.tvGoDetails.text = ResourceUtils.getString(R.string.common_detail)
        }
    }

    class CryptoBoxBalanceViewHolder(override val binding: ItemPayNotifyBinding)
        : AmountNotifyViewHolder(binding) {
        /**
         * Same two labels as WalletBalanceViewHolder, both read through ResourceUtils rather than
         * the view's context.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.tvNotifyTitle.text = ResourceUtils.getString(R.string.im_crypto_box_balance)
            binding.tvGoDetails.text = ResourceUtils.getString(R.string.common_detail)
        }
    }

    class DAppViewHolder(override val binding: ItemPayNotifyBinding)
        : AmountNotifyViewHolder(binding) {
        /**
         * Title and detail label are the fixed literal "DApp" rather than string resources.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.tvNotifyTitle.text = "DApp"
            binding.tvGoDetails.text = "DApp"
        }
    }

    class SignedAmountViewHolder(override val binding: ItemPayNotifyBinding)
        : TitleNotifyViewHolder(binding) {
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            val amount = buildString {
                // The sign depends only on content.type: exactly "1" gives a plus and any other
                // value gives a minus. For type "1" and displayAmountText "12.5" the text becomes
                // "+12.5".
                val sign = if(content.type == "1") "+" else "-"
                append(sign)
                append(content.displayAmountText)
            }
            // TitleNotifyViewHolder never writes tvAmount, so each of its subclasses sets it here
            // after super.bind.
            binding.tvAmount.setTextMayResize(amount)
        }
    }

    class DebitAmountViewHolder(override val binding: ItemPayNotifyBinding)
        : TitleNotifyViewHolder(binding) {
        /**
         * Always prefixes a minus whatever content.type holds, so displayAmountText "3" becomes
         * "-3".
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            val amount = buildString {
                append("-")
                append(content.displayAmountText)
            }
            binding.tvAmount.setTextMayResize(amount)
        }
    }

    class PositiveAmountViewHolder(override val binding: ItemPayNotifyBinding)
        : TitleNotifyViewHolder(binding) {
        /**
         * Always prefixes a plus. The body is the same as CreditAmountViewHolder's; the two differ
         * only in which type constant maps to them in strategies.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            val amount = buildString {
                append("+")
                append(content.displayAmountText)
            }
            binding.tvAmount.setTextMayResize(amount)
        }
    }

    class CreditAmountViewHolder(override val binding: ItemPayNotifyBinding)
        : TitleNotifyViewHolder(binding) {
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            val amount = buildString {
                append("+")
                append(content.displayAmountText)
            }
            binding.tvAmount.setTextMayResize(amount)
        }
    }

    class AmountOnlyViewHolder(override val binding: ItemPayNotifyBinding)
        : TitleNotifyViewHolder(binding) {
        /**
         * Shows displayAmountText with no sign; the single append just copies it.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            val amount = buildString {
                append(content.displayAmountText)
            }
            binding.tvAmount.setTextMayResize(amount)
        }
    }

    class UnsupportedViewHolder(override val binding: ItemPayNotifyBinding)
        : NotifyPayViewHolder(binding) {
        /**
         * Clears the type and detail labels and hides bodyLl. It then overwrites the time that
         * super.bind wrote with the not-supported message, so tvTime shows that text instead of a
         * time.
         */
        @UiThread
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.tvNotifyType.text = ""
            binding.tvGoDetails.text = ""
            binding.bodyLl.visibility = View.GONE
            binding.tvTime.text = binding.root.context.getString(R.string.session_not_supported)
        }
    }

    /**
     * 带描述和币种的通用通知
     */
    sealed class AmountNotifyViewHolder(binding: ItemPayNotifyBinding): NotifyPayViewHolder(binding) {
        /**
         * The abstract redeclaration makes each concrete subclass supply binding itself, which
         * every leaf here does with an override val in its constructor.
         */
        abstract override val binding: ItemPayNotifyBinding

        /**
         * Fills the icon, digest, amount and currency and shows bodyLl. It leaves tvNotifyTitle
         * and tvGoDetails to the subclass, which sets them after this returns.
         */
        @UiThread
        @CallSuper
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.ivNotifyIcon.setImageResource(content.overrideInAppBubbleNotificationAvatar)
            binding.tvNotifyType.setText(content.digest)
            binding.bodyLl.visibility = View.VISIBLE
            binding.tvAmount.setTextMayResize(content.displayAmountText)
            binding.tvAmountCurrency.text = content.token
        }
    }

    /**
     * 带图标、标题、描述和币种的通用通知
     */
    sealed class TitleNotifyViewHolder(binding: ItemPayNotifyBinding): NotifyPayViewHolder(binding) {
        abstract override val binding: ItemPayNotifyBinding

        /**
         * Sets everything except the amount, including the title from the content and the fixed
         * detail label. Subclasses then only add tvAmount with their own sign rule.
         */
        @UiThread
        @CallSuper
        override fun bind(content: AbsContent.NotifyContent) {
            super.bind(content)
            binding.ivNotifyIcon.setImageResource(content.overrideInAppBubbleNotificationAvatar)
            binding.tvNotifyTitle.setText(content.overrideInAppBubbleNotificationTitle)
            binding.tvNotifyType.setText(content.digest)
            binding.tvGoDetails.text = ResourceUtils.getString(R.string.common_detail)
            binding.tvAmountCurrency.text = content.token
            binding.bodyLl.visibility = View.VISIBLE
        }
    }
}
