/*
 * Renders tribe notification messages as list rows. submitList rejects any list holding a message
 * whose content is not NotifyTribeContent, and onCreateViewHolder inflates a row with a rounded
 * avatar. onBindViewHolder fills time, avatar, nick and tribe name, then picks the body text and
 * button states by event type. Only join requests can show the buttons or the status text, through
 * the companion helper applyButtons. Because rows are reused, each event branch sets both buttons'
 * visibility, and the status text is hidden before the branch.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.widget.PureColorButton
import com.briberex.mimolite.message.databinding.ItemTribeNotifyBinding
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import social.cyberflow.zapry.R
import unnamed.TribeNotifyAdapter.TribeNotifyViewHolder.Companion.applyButtons
import unnamed.TribeNotifyAdapter.TribeNotifyViewHolder.Companion.setTextOrHide

class TribeNotifyAdapter : BaseQuickAdapter<AbsMessage, TribeNotifyAdapter.TribeNotifyViewHolder>() {
    class TribeNotifyViewHolder(val binding: ItemTribeNotifyBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context get() = binding.root.context
        /**
         * Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike
         * setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable whose bounds are
         * still empty.
         */
        fun setDrawableLeft(button: PureColorButton, rId: Int) {
            val drawable: Drawable = context.resources.getDrawable(rId)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            button.setCompoundDrawables(drawable, null, null, null)
        }

        companion object {
            /**
             * An extension on the holder, so binding code inside holder.apply can call it
             * directly. Example: applyButtons(false, false, true, operateTxtId = id) hides and
             * disables both buttons and shows the status text with that string. A null label id
             * leaves whatever text the reused view already had.
             */
            fun TribeNotifyViewHolder.applyButtons(
                blue: Boolean,
                gray: Boolean,
                operate: Boolean,
                blueClickable: Boolean = false,
                grayClickable: Boolean = false,
                @StringRes blueTxtId: Int? = null,
                @StringRes grayTxtId: Int? = null,
                @StringRes operateTxtId: Int? = null,
            ) {
                binding.blueBtn.visibility = if (blue) View.VISIBLE else View.GONE
                binding.grayBtn.visibility = if (gray) View.VISIBLE else View.GONE
                binding.tvOperateNotify.visibility = if (operate) View.VISIBLE else View.GONE

                // Enablement is independent of visibility and defaults to false, so hidden buttons
                // also end up disabled.
                binding.blueBtn.isEnabled = blueClickable
                binding.grayBtn.isEnabled = grayClickable

                blueTxtId?.let { binding.blueBtn.text = binding.root.context.getString(it) }
                grayTxtId?.let { binding.grayBtn.text = binding.root.context.getString(it) }
                operateTxtId?.let { binding.tvOperateNotify.text = binding.root.context.getString(it) }

                // Icons are set only on visible buttons; a hidden one keeps any icon from an
                // earlier binding.
                if (gray) {
                    setDrawableLeft(binding.grayBtn, R.drawable.ic_button_gray_close)
                }
                if (blue) {
                    setDrawableLeft(binding.blueBtn, R.drawable.ic_button_white_right)
                }
            }

            /**
             * Null and empty text both hide the view, and hiding leaves the previous text in
             * place.
             */
            fun TextView.setTextOrHide(text: String?) {
                if (text.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reads the row's message through getItem(position) rather than the item argument. A null
     * there returns early and leaves the reused row as it was last bound.
     */
    override fun onBindViewHolder(holder: TribeNotifyViewHolder, position: Int, item: AbsMessage?) {
        holder.apply {
            val absMessage = getItem(position) ?: return
            // The cast throws ClassCastException for other content types; submitList rejects lists
            // containing them before they reach binding.
            val tribeContent = absMessage.content as AbsContent.NotifyTribeContent
            // The digest is used only by the REPLY and AT events, where it replaces the nick line.
            val tribeName = absMessage.digestForDisplay

            with(binding) {
                // Formats msgTime, read as epoch milliseconds, in the default time zone and
                // locale; for example, 9:05 on 3 March shows as 3/3 09:05.
                tvTime.text = SimpleDateFormat("M/d HH:mm", Locale.getDefault()).format(Date(absMessage.msgTime))
                GlideEngine.getApi().loadWithStyle(
                    binding.root.context,
                    tribeContent.avatar,
                    avatarIv,
                    ImageLoadStyle.DefaultAvatarStyle,
                )
                userTv.setTextOrHide(tribeContent.nick)
                tribeNameTv.text = tribeContent.s_name
                // Hidden on every bind so a reused row cannot keep a join request's status text;
                // only the JOIN_RQ branch can show it again.
                tvOperateNotify.visibility = View.GONE
                when (tribeContent.event) {
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_SELL -> {
                        contentTv.text = context.getString(R.string.message_notification_transferred_club)
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_ROLE_CHANGE -> {
                        contentTv.text = context.getString(R.string.club_notification_changed_your_role)
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_KICK_BAN -> {
                        contentTv.text = context.getString(R.string.message_notification_remove_ban)
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_MUTE -> {
                        contentTv.text = context.getString(R.string.club_notification_muted_you)
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_RQ -> {
                        contentTv.text = tribeContent.content

                        // 0: not handled yet; 11/12: approved/declined; 21/22: approved/declined by someone else
                        when (tribeContent.handle) {
                            // A pending request shows both buttons enabled with approve and
                            // decline labels. Handled requests hide the buttons and show the
                            // matching status, and any other handle value hides all three.
                            0 -> applyButtons(true, true, false, true, true, R.string.tribe_info_approve, R.string.tribe_info_decline)
                            11 -> applyButtons(false, false, true, operateTxtId = R.string.tribe_info_approved)
                            12 -> applyButtons(false, false, true, operateTxtId = R.string.tribe_info_declined)
                            21 -> applyButtons(false, false, true, operateTxtId = R.string.tribe_info_approved_by_other)
                            22 -> applyButtons(false, false, true, operateTxtId = R.string.tribe_info_declined_by_other)
                            else -> applyButtons(false, false, false)
                        }
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_AGREE -> {
                        // type is a string, so toIntOrNull sends non-numeric values to the empty
                        // body; 8 picks the approve string and 7 the decline one.
                        contentTv.text = when (tribeContent.type.toIntOrNull()) {
                            8 -> context.getString(R.string.tribe_info_request_approve_none)
                            7 -> context.getString(R.string.tribe_info_request_decline_none)
                            else -> ""
                        }
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_DELETE -> {
                        contentTv.text = context.getString(R.string.club_notification_disbanded_club)
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_REPLY -> {
                        // Overrides the nick set earlier with the digest, hiding the line when the
                        // digest is null or empty.
                        userTv.setTextOrHide(tribeName)
                        contentTv.text = tribeContent.content
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    CustomMsgEvent.TYPE_NOTIFY_TRIBE_AT -> {
                        userTv.setTextOrHide(tribeName)
                        contentTv.text = tribeContent.content
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                    else -> {
                        // Any unlisted event shows the raw content with both buttons hidden.
                        contentTv.text = tribeContent.content
                        blueBtn.visibility = View.GONE
                        grayBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TribeNotifyViewHolder {
        return ItemTribeNotifyBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            // Rounding is the same for every row, so it is set once at inflation, with 21 dp
            // converted to pixels, rather than on each bind.
            avatarIv.roundCorner = DimenUtil.dpToPx(21)
        }.let { TribeNotifyViewHolder(it) }
    }

    override fun submitList(list: List<AbsMessage>?) {
        // A null list skips the content check and clears the adapter.
        if (list?.any { it.content !is AbsContent.NotifyTribeContent } == true) {
            throw IllegalArgumentException()
        }
        super.submitList(list)
    }
}
