/*
 * Fills a call record's text and click handling. The message's call event picks a string resource,
 * and inRight chooses between the own-side and the other-side wording. Some events also show a
 * duration. Each bind also sets the click handler on the bubble so that it reports this message's
 * content.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.ResourceUtils
import unnamed.ViewClickBinder

class CallVHController(
    private val bubbleView: View,
    ivCallIcon: ImageView,
    private val textView: TextView,
    val onClickBubble: (AbsContent.CallVoipContent, View) -> Unit
) {

    /**
     * Builds the text through data.obtainSpanText, which passes the context, a duration string and
     * the event code. The result is written to textView.
     */
    fun bindData(data: AbsContent.CallVoipContent, inRight: Boolean) {
        val spanText = data.obtainSpanText { ctx, duration, event ->
            SpannableStringBuilder().apply {
                when (event) {
                    CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_BEFORE_CONNECT -> {
                        append(if (inRight) ResourceUtils.getString(R.string.voicecall_notification_canceled) else ResourceUtils.getString(
                            R.string.voicecall_notification_they_canceled))
                    }
                    CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT -> {
                        append(ResourceUtils.getString(R.string.voicecall_chatpage_ended))
                        // A duration is appended only when it is non-null and shorter than 8
                        // characters. For example, "05:32" gives the ended text followed by "
                        // 05:32", while "01:05:32" (8 characters) adds nothing.
                        if (duration != null && duration.length < 8) {
                            append(" ").append(duration)
                        }
                    }
                    CustomMsgEvent.TYPE_CALL_MYCALL_REJECT -> {
                        append(if (inRight) ResourceUtils.getString(R.string.voicecall_notification_declined) else ResourceUtils.getString(
                            R.string.voicecall_notification_they_declined))
                    }
                    CustomMsgEvent.TYPE_CALL_REMOTE_NET_ERROR -> {
                        append(ResourceUtils.getString(R.string.voicecall_notification_they_interrupted))
                        // This uses the same length rule as the ended case: a null or
                        // 8-plus-character duration leaves just the interrupted text.
                        if (duration != null && duration.length < 8) {
                            append(" ").append(duration)
                        }
                    }
                    CustomMsgEvent.TYPE_CALL_REMOTE_CALL_INCOMING -> {
                        append(if (inRight) ResourceUtils.getString(R.string.voicecall_notification_invite) else ResourceUtils.getString(
                            R.string.voicecall_notification_they_invite_you))
                    }
                    else -> {
                        // Any other event leaves the builder empty, so the text view shows
                        // nothing.
                        append("")
                    }
                }
            }
        }
        textView.text = spanText
        // This is bound again on every call, so the click reports the data from the most recent
        // bind, not an earlier one.
        ViewClickBinder.bindClick({ view -> onClickBubble(data, view) }, bubbleView)
    }
}
