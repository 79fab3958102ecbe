/*
 * Shows a single dismissible notice banner at the top of a chat for group and tribe-room
 * conversations, and records in NoticePreference when a notice has been dismissed.
 * showNoticeTipsIfNeeded picks the notice text, asks NoticePreference whether it was already
 * consumed, then calls showNotice or hideGroupNotice. showNotice lazily creates one
 * GroupNoticeTipsView, adds it to the given LinearLayout and keeps it in noticeView. Both of the
 * banner's click paths end in hideGroupNotice, which removes that view and clears the field, so
 * the next showNotice builds a fresh one.
 */
package com.briberex.mimolite.message.ui.chat.manager

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.briberex.mimolite.common.storage.kv2.NoticePreference
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.UIChatType
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.DimenUtil
import unnamed.GroupNoticeTipsView
import unnamed.ResourceUtils

private const val TAG = "ChatTopTipsManager"

class ChatTopTipsManager {

    /**
     * The banner currently attached to the layout, or null when none is shown; it is created in
     * showNotice and dropped in hideGroupNotice.
     */
    private var noticeView: GroupNoticeTipsView? = null

    /**
     * Marks the notice for id as read before removing the banner, so the mark is written even when
     * no banner is attached; the layout's own visibility is left as it was.
     */
    fun hideGroupNotice(layout: LinearLayout, id: String) {
        IMManager.instance
        NoticePreference.getInstance().setNoticeRead(id, true)
        noticeView?.let {
            layout.removeView(it)
        }
        noticeView = null
    }

    fun showNotice(
        layout: LinearLayout, title: String,
        notice: String, id: String, onClick: () -> Unit
    ) {
        val context = layout.context
        val oldView = noticeView
        // Only one tips view is kept per manager; later calls reuse it and swap the notice text
        // and tap action, so the title and cancel handler of the first call stay in place.
        if (oldView == null) {
            val view = GroupNoticeTipsView(context)

            view.setTitle(title)
            // A tap on the banner body runs the caller's onClick first, then dismisses the banner
            // and marks the notice read.
            view.setOnRootClickListener {
                onClick()
                hideGroupNotice(layout, id)
            }
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            param.marginStart = DimenUtil.dpToPx(10)
            param.marginEnd = DimenUtil.dpToPx(10)
            view.layoutParams = param
            // Cancelling dismisses and marks the notice read without running onClick.
            view.setOnCancelClickListener {
                hideGroupNotice(layout, id)
            }

            layout.addView(view)

            noticeView = view
        } else {
            oldView.setOnRootClickListener {
                onClick()
                hideGroupNotice(layout, id)
            }
        }
        // The notice text is set on every call, whether the view is new or reused.
        noticeView?.setNotice(notice)

        // The container is made visible here, while hideGroupNotice removes only the child view.
        layout.visibility = View.VISIBLE
    }

    /**
     * Chooses the notice by chat type: groups read it from IMManager's noticeSettings keyed by
     * conversation id, tribe rooms take it from sequence, and private chats show nothing. For
     * example, a group with a non-empty notice for which updateNotice returns false gets a banner.
     * The same group with an empty notice, or with a true result, has any banner removed.
     */
    fun showNoticeTipsIfNeeded(layout: LinearLayout, sequence: CharSequence?, args: ConversationPageArgs) {

        val chatType = args.chatType
        val conversationId = args.conversationId

        if(chatType == UIChatType.Group) {
            // 加载群通知
            if (conversationId != null) {
                val context = layout.context
                val manager = IMManager.instance
                val notice = manager.noticeSettings[conversationId]
                val consumed =
                    NoticePreference.getInstance().updateNotice(conversationId, notice)
                // An empty notice and a true consumed result both go through hideGroupNotice,
                // which also marks the id read.
                if (TextUtils.isEmpty(notice) || consumed) {
                    // 不显示缓存
                    hideGroupNotice(layout, conversationId)
                } else {
                    showNotice(
                        layout,
                        ResourceUtils.getString(R.string.group_chat_notice),
                        notice!!,
                        conversationId,
                        GroupNoticeTipsAction(conversationId, context, notice)
                    )
                }
            }
        } else if(chatType != UIChatType.Private) {
            // 私聊里不可能有
            if(chatType is UIChatType.TribeRoom) {
                // 部落群聊里显示群公告
                val notice = sequence?.toString()
                val tribeInfo = chatType.tribeInfo

                // Unlike the group branch, an empty tribe notice returns without removing an
                // existing banner.
                if (notice.isNullOrEmpty()) {
                    // 没有公告，不显示
                    AppLogger.d(TAG,"showTribeNoticeTipsIfNeeded no notice")
                    return
                } else {
                    // 查询消费情况，只显示一次
                    val consumed =
                        NoticePreference.getInstance().updateNotice(conversationId, notice)
                    // A true result also returns early and leaves any attached banner untouched.
                    if (consumed) {
                        AppLogger.d(TAG,"showTribeNoticeTipsIfNeeded consumed=$consumed")
                        return
                    } else {
                        val context = layout.context
                        if (TextUtils.isEmpty(notice)) {
                            // 不显示缓存
                            hideGroupNotice(layout, tribeInfo.conversationId)
                        } else {
                            // The banner and its read mark are keyed by tribeInfo.conversationId,
                            // while the consumed check above used args.conversationId.
                            showNotice(
                                layout,
                                ResourceUtils.getString(R.string.tribe_room_room_notice),
                                notice,
                                tribeInfo.conversationId,
                                TribeNoticeTipsAction(context, notice, tribeInfo)
                            )
                        }
                    }
                }
            }
        }

    }
}
