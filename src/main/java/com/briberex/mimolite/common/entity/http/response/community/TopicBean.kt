/*
 * Adds display helpers to a topic. Its title and text become styled text with emotions and
 * clickable links, and its timestamps become a readable label. Each result is computed once and
 * cached. The caches are transient, so serialization skips them and they are rebuilt after a round
 * trip. The companion colors and emotion size are read at parse time, so set them before the first
 * find call.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import com.briberex.mimolite.common.widget.linktextview.LinkTextView

import java.util.Date

import social.cyberflow.zapry.R

import unnamed.ColoredClickableSpan
import unnamed.CloseUtil
import unnamed.EmotionHelper
import unnamed.StringTripleCallback

class TopicBean : TopicPrimaryBean() {
    @Transient
    var topicType: Int = 0
    @Transient
    private var totalTitleSpanText: SpannableStringBuilder? = null
    @Transient
    private var totalContentSpanText: SpannableStringBuilder? = null
    @Transient
    private var timeString: String? = null

    /**
     * Builds the styled text in two passes: emotions first, then a clickable span over each
     * LINK_PATTERN match found in the emotion-processed text. A null source yields an empty
     * builder.
     */
    private fun parseSpannableString(context: Context, sourceText: String?, onSpanTextClickListener: StringTripleCallback?): SpannableStringBuilder {
        val spannableString = EmotionHelper.addEmotions(context, SpannableStringBuilder(sourceText ?: ""), emotionSize)
        val matcher = LinkTextView.LINK_PATTERN.matcher(spannableString)

        while (matcher.find()) {
            val tempStr = matcher.group()
            spannableString.setSpan(object : ColoredClickableSpan(linkSpanColor, linkSpanColor, Color.TRANSPARENT, linkPressBGColor) {
                override fun onSpanClick(widget: View) {
                    onSpanTextClickListener?.handle(null, tempStr, null)
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * Only the first call parses. The context and listener passed then stay inside the spans, and
     * the arguments of later calls are ignored.
     */
    fun findTitleTotalSpanText(context: Context, onSpanTextClickListener: StringTripleCallback?): SpannableStringBuilder {
        if (totalTitleSpanText == null) {
            totalTitleSpanText = parseSpannableString(context, title, onSpanTextClickListener)
        }
        return totalTitleSpanText!!
    }

    fun findContentTotalSpanText(context: Context, onSpanTextClickListener: StringTripleCallback?): SpannableStringBuilder {
        if (null == totalContentSpanText) {
            totalContentSpanText = parseSpannableString(context, text, onSpanTextClickListener)
        }
        return totalContentSpanText!!
    }

    /**
     * Cached after the first non-empty result. ctime and etime are seconds, so ctime 1700 becomes
     * Date(1700000) ms. A zero etime gives the relative creation time, and any other etime gives
     * the edit label plus its date.
     */
    fun findTimeString(context: Context): String? {
        if (TextUtils.isEmpty(timeString)) {
            if (etime == 0L) {
                timeString =
                        CloseUtil.formatRelativeTime(context, Date(ctime * 1000), ctime)
            } else {
                timeString =
                        context.getString(R.string.community_lastEditTime) + " " +
                                CloseUtil.formatDateTime(
                                    context,
                                    Date(etime * 1000),
                                    false
                                )
            }
        }
        return timeString
    }

    /**
     * Matches on did and duid, not on id.
     */
    fun isSameTopic(thatTopicId: String, thatDUid: String): Boolean {
        return thatTopicId == did && thatDUid == duid
    }

    companion object {
        var linkSpanColor = 0xFFFFFF
        var linkPressBGColor = 0xD1D4D8
        var emotionSize = 35f
    }
}
