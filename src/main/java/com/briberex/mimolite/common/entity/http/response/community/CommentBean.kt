/*
 * Extends the comment fields with display helpers that build rich text and a formatted time once
 * per instance and then return the cached result. Each span builder passes the text through
 * EmotionHelper.addEmotions and makes every LINK_PATTERN match clickable. The cache fields are
 * transient, so Java serialization leaves them out.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.briberex.mimolite.common.widget.linktextview.LinkTextView
import social.cyberflow.zapry.R
import unnamed.CloseUtil
import unnamed.ColoredClickableSpan
import unnamed.EmotionHelper
import unnamed.ResourceUtils
import unnamed.StringTripleCallback
import java.util.Date

/**
 * 评论
 */
class CommentBean : CommentPrimaryBean() {

    var gcid: String? = null
    var replayPid: String? = null
    /**
     * Once set, later calls return this builder even with another context or listener, so its
     * spans keep the first listener.
     */
    @Transient
    private var commentCompleteSpanText: SpannableStringBuilder? = null

    @Transient
    private var commentSpanText: SpannableStringBuilder? = null

    @Transient
    private var timeString: String? = null

    /**
     * 回复
     */
    fun findCommentWithNameSpanText(
        context: Context, onSpanTextClickListener: StringTripleCallback?
    ): SpannableStringBuilder {
        if (commentCompleteSpanText != null) {
            return commentCompleteSpanText!!
        }
        val commentString = StringBuilder()
        // A full-width colon separates name from body, and empty or null text becomes the picture
        // placeholder. For example, nick "Ann" with no text gives "Ann：" plus that string.
        commentString.append(nick).append("：").append(
            if (TextUtils.isEmpty(text)) ResourceUtils.getString(R.string.message_list_picture) else text
        )

        commentCompleteSpanText =
            EmotionHelper.addEmotions(context, SpannableStringBuilder(commentString.toString()), emotionSize)

        // Link spans report only the matched text, with null as the first and third arguments.
        val matcher = LinkTextView.LINK_PATTERN.matcher(commentCompleteSpanText)
        if (matcher != null) {
            while (matcher.find()) {//处理所有循环
                val key = matcher.group()
                commentCompleteSpanText!!.setSpan(
                    object : ColoredClickableSpan(
                        TopicBean.linkSpanColor,
                        TopicBean.linkSpanColor,
                        0,
                        TopicBean.linkPressBGColor
                    ) {
                        override fun onSpanClick(widget: View) {
                            onSpanTextClickListener?.handle(null, key, null)
                        }
                    }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The name span covers offsets 0 until nick.length, so 0 to 3 for "Ann". Unlike link
        // spans, it reports userId, nick and avatar.
        commentCompleteSpanText!!.setSpan(
            object : ColoredClickableSpan(
                TopicBean.linkSpanColor,
                TopicBean.linkSpanColor,
                0,
                TopicBean.linkPressBGColor
            ) {
                override fun onSpanClick(widget: View) {
                    onSpanTextClickListener?.handle(userId, nick, avatar)
                }
            }, 0, nick.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return commentCompleteSpanText!!
    }

    /**
     * 只回复内容
     */
    fun findCommentSpanText(
        context: Context, onSpanTextClickListener: StringTripleCallback?
    ): SpannableStringBuilder {
        // Caches like the named variant but adds no name prefix or name span; null text becomes an
        // empty builder.
        if (commentSpanText != null) {
            return commentSpanText!!
        }
        commentSpanText = EmotionHelper.addEmotions(context, SpannableStringBuilder(text ?: ""), emotionSize)
        val matcher = LinkTextView.LINK_PATTERN.matcher(commentSpanText)
        while (matcher.find()) {//处理所有循环
            val key = matcher.group()
            commentSpanText!!.setSpan(
                object : ColoredClickableSpan(
                    TopicBean.linkSpanColor,
                    TopicBean.linkSpanColor,
                    0,
                    TopicBean.linkPressBGColor
                ) {
                    override fun onSpanClick(widget: View) {
                        onSpanTextClickListener?.handle(null, key, null)
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return commentSpanText!!
    }

    fun findTimeString(context: Context): String? {
        if (TextUtils.isEmpty(timeString)) {
            // time is in seconds, so it is multiplied by 1000 for Date; 1700 becomes 1700000 ms.
            // The result is reused while it is non-empty.
            timeString = CloseUtil.formatTime(context, Date(time * 1000), time)
        }
        return timeString
    }

    companion object {
        /**
         * Shared by all instances and read only when a span text is first built, so changes do not
         * affect builders already cached.
         */
        @Transient
        var emotionSize = 35f
    }

}
