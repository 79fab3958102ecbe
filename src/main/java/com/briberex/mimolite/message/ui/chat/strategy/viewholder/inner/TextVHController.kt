/*
 * Binds one text chat message into its TextView and its reply preview. bindData first builds a
 * Spannable with emoji, clickable @-names and web links. It then highlights the current search
 * text and fills the reply preview according to the replied message's type. Last, it creates a
 * SelectTextHelper and registers a selection callback in two shared static collections. The
 * selectTextHelper field is the state shared by bindData and the two Runnables, which do nothing
 * until bindData has run.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.widget.linktextview.CustomURLSpan
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.widget.MsgLongClickWndHelper
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.AppContextHolder
import unnamed.AtClickableSpan
import unnamed.AtSpanStyle
import unnamed.ChatMessage
import unnamed.CopyTextAction
import unnamed.EmotionHelper
import unnamed.ForwardAction
import unnamed.LinkActionListener
import unnamed.Logger2
import unnamed.SelectAllAction
import unnamed.StringTripleCallback
import unnamed.TextSelectListener
import unnamed.TextSelectCallback
import unnamed.ViewClickBinder

class TextVHController(val msgItem: ChatMessage,
                       val textView: TextView,
                       private val repliedLayout: ConstraintLayout,
                       private val replyNickname: TextView,
                       private val replyText: TextView,
                       private val replyAvatar: ImageView,
                       private val replyVideoIcon: ImageView,
                       private val replyContainer: View,
                       private val onClickReplied: (String) -> Unit,
                       private val onAtSpanClick: StringTripleCallback,
                       private val getSearchText: () -> String,
                       val selectTextListener: LinkActionListener){
    /**
     * Null until bindData runs, then replaced by a new helper on every call.
     */
    var selectTextHelper: SelectTextHelper? = null
    var searchKeyword: String? = null
    val animDurationShort = 100L
    val animDurationLong = 130L

    fun bindData() {
        val message = msgItem.content
        val textMsg = message as AbsContent.TextContent
        val context = textView.context
         // The lambda decorates the raw text. The cast after the block expects obtainSpanText to
         // hand back a Spannable.
         val spanText = textMsg.obtainSpanText { text ->
            val spannable = EmotionHelper.addEmotions(context, SpannableStringBuilder(text), textView.textSize)
            msgItem.atUserNames?.let { atUserNames ->
                for (atUserName in atUserNames) {
                    // Only the first occurrence of each name gets a span, and names not found
                    // (index -1) are skipped. Example: name "Ann" in "hi Ann and Ann" spans 3..6
                    // only.
                    val startIndex = spannable.indexOf(atUserName)
                    if (startIndex >= 0) {
                        // INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins the span,
                        // and text inserted at its end does not.
                        spannable.setSpan(
                            AtClickableSpan(onAtSpanClick,
                                atUserName,
                                AtSpanStyle.textColor,
                                AtSpanStyle.textColor,
                                AtSpanStyle.highlightColor
                            ),
                            startIndex,
                            startIndex + atUserName.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // 将超链接转换为可点击
            Linkify.addLinks(spannable, Linkify.WEB_URLS)

            // getSpans returns an array, so removing spans inside the loop is fine. Each URLSpan
            // that Linkify added is swapped for a CustomURLSpan built with the host Activity. The
            // swap keeps the same start, end and flags, so tap handling comes from CustomURLSpan.
            val textSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            textSpans.forEach {
                val start = spannable.getSpanStart(it)
                val end = spannable.getSpanEnd(it)
                val flag = spannable.getSpanFlags(it)
                val urlSpan = it.underlying
                spannable.removeSpan(it)
                val activity = ActivityUtil.findActivity(context)
                val customSpan = if(activity != null) CustomURLSpan(activity, it.url) else null
                spannable.setSpan(customSpan, start, end, flag)
            }

            spannable
        } as Spannable
        // An empty search text is skipped; indexOf("") would match at startIndex forever. Matching
        // is case-sensitive and non-overlapping. Example: "aa" in "aaaa" highlights 0..2 and 2..4,
        // because startIndex jumps past each match.
        val searchText = getSearchText()
        if (searchText.isNotEmpty()) {
            val keywordLength = searchText.length
            var startIndex = 0
            var indexOf = 0
            while (spanText.indexOf(searchText, startIndex )
                    .also { indexOf = it } != -1
            ) {
                startIndex = indexOf + keywordLength
                spanText.setSpan(
                    BackgroundColorSpan(Color.parseColor("#99BAFF")),
                    indexOf, indexOf + keywordLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = spanText
        // LinkMovementMethod lets the @-name and URL ClickableSpans receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance() // 设置整个TextView的文本可点击
        textView.setTextIsSelectable(true)
        run {
            val content = msgItem.repliedMessage
            // With no replied message, the preview is hidden and the container's click handler is
            // cleared. This keeps a reused row from carrying the previous reply click.
            if (content == null) {
                repliedLayout.visibility = View.GONE
                animateReplyVisibility(false)
            } else {

                // 被回复消息
                repliedLayout.visibility = View.VISIBLE

                val userId = content.userId
                val user: AbsUser? = userManager.getUserInfo(userId)
                // Falls back to an empty nickname when the user is unknown or has no nickname.
                val users = user?.nickname?:""
                Logger2.d("TextLeftVH", "userId=$userId user=$user nick=$users text=${content.text}")

                // Text-like reply types show their text. A recalled reply shows the deleted string
                // when silentDelete is 1 and the recalled string otherwise. Image, video and
                // emotion replies show a thumbnail, with withBorder true only for video. Any other
                // type gives EmptyState.
                val replyState = when(content) {
                    is AbsRepliedMsg.RepliedText -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedNameCard -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedGroupNameCard -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedTribeNameCard -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedTopicCard -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedDappCard -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedVoice -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedRecalled -> {
                        InnerViewState.TextState(
                            if (content.silentDelete == 1)
                                replyContainer.context.getString(R.string.common_deleted)
                            else
                                replyContainer.context.getString(R.string.session_page_already_recalled)
                        )
                    }
                    is AbsRepliedMsg.RepliedExtLink -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedDigitalCurrency -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedCombine -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedFile -> InnerViewState.TextState(content.text)
                    is AbsRepliedMsg.RepliedImage -> InnerViewState.ThumbnailState(content.thumbnailUrl, false)
                    is AbsRepliedMsg.RepliedVideo -> InnerViewState.ThumbnailState(content.thumbnailUrl, true)
                    is AbsRepliedMsg.RepliedEmotion -> InnerViewState.ThumbnailState(content.thumbnailUrl, false)

                    else -> InnerViewState.EmptyState
                }
                // Each branch sets the visibility of every reply view, so state left by an earlier
                // message in a reused row is overwritten.
                when (replyState) {
                    is InnerViewState.TextState -> {
                        animateReplyVisibility(true)
                        repliedLayout.visibility = View.VISIBLE
                        replyNickname.text = users
                        // Emoji in the reply text are sized to replyText's text size.
                        val spanText = EmotionHelper.addEmotions(AppContextHolder.appContext, SpannableStringBuilder(replyState.text), replyText.textSize)
                        replyText.text = spanText
                        replyText.visibility = View.VISIBLE
                        replyAvatar.visibility = View.GONE
                        replyVideoIcon.visibility = View.GONE
                    }
                    is InnerViewState.ThumbnailState -> {
                        animateReplyVisibility(true)
                        repliedLayout.visibility = View.VISIBLE
                        replyNickname.text = users
                        replyText.visibility = View.GONE
                        replyAvatar.visibility = View.VISIBLE
                        // withBorder here controls only the video icon overlay.
                        replyVideoIcon.visibility = if (replyState.withBorder) View.VISIBLE else View.GONE
                        // Loads the thumbnail into replyAvatar, showing the group avatar drawable
                        // as a placeholder.
                        GlideEngine.api.loadWithStyle(
                            replyAvatar,
                            replyState.thumbnail,
                            replyAvatar,
                            ImageLoadStyle.PlaceholderStyle(R.drawable.ic_avatar_default_group)
                        )
                    }
                    // Same hidden state as having no replied message, including the cleared click
                    // handler.
                    InnerViewState.EmptyState -> {
                        repliedLayout.visibility = View.GONE
                        animateReplyVisibility(false)
                    }
                }
            }
        }
        // 初始化 SelectTextHelper
        val context2 = textView.context
        // The selection colour depends on direction: RECEIVE uses blue_9th and every other
        // direction uses blue_10th.
        val defaultSelectedColor = if (msgItem.msgDirection == MsgDirection.RECEIVE) {
            ContextCompat.getColor(context2, R.color.blue_9th)
        } else {
            ContextCompat.getColor(context2, R.color.blue_10th)
        }
        // The first selection selects all the text. Copy and select-all are shown and forward is
        // not, though labels are set for all three actions. Each action gets this controller.
        selectTextHelper = SelectTextHelper.Builder(textView)
            .setCursorHandleColor(ContextCompat.getColor(context2, R.color.cursor_handle_color))
            .setCursorHandleSizeInDp(18f)
            .setSelectedColor(defaultSelectedColor)
            .setSelectedAllOnFirstTime(true)
            .setShowCopy(true)
            .setShowSelectAll(true)
            .setShowForward(false)
            .setMaxLines(2)
            .setMaxLength(100)
            .setPopActionLabel(MsgLongClickAction.Copy, CopyTextAction(this, context2))
            .setPopActionLabel(MsgLongClickAction.Forward, ForwardAction(this))
            .setPopActionLabel(MsgLongClickAction.TextSelectAll,SelectAllAction(this))
            .build()

        selectTextHelper?.apply {
            // Inside apply, this is the helper, so the controller is named explicitly.
            setSelectListener(TextSelectListener(this@TextVHController, textView, context2))
        }
        // One callback wrapping this controller is added to both static collections on each bind.
        val dismissOnTouchListener = TextSelectCallback(this)
        ConversationActivity.touchListeners.add(dismissOnTouchListener)
        MsgLongClickWndHelper.emptyItems.add(dismissOnTouchListener)
    }

    /**
     * replyClickAction dismisses the current selection and replyLongClickAction resets it. Both
     * are no-ops before bindData creates the helper.
     */
    val replyClickAction = Runnable { selectTextHelper?.dismiss() }
    val replyLongClickAction = Runnable { selectTextHelper?.reset() }


    /**
     * Only sets or clears the reply container's click handler. The click reads
     * msgItem.repliedMessage at tap time and passes its msgId to onClickReplied.
     */
    private fun animateReplyVisibility(visible: Boolean) {
        if (visible) {
            ViewClickBinder.bindClick({ msgItem.repliedMessage?.let { onClickReplied(it.msgId) } }, replyContainer)
        } else {
            ViewClickBinder.bindClick(null, replyContainer)
        }
    }
}
