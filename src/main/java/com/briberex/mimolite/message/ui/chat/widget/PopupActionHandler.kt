/*
 * Carries out the action picked from the message long-click popup for the helper's current item.
 * Copy, reply, multi-select, emoji favourite and forward act at once. Delete and recall open a
 * selection dialog whose choice is handled by OthersDeleteSheetHandler, MyselfDeleteSheetHandler
 * or RecallActionHandler. Whatever the action, each entry in the helper's shared emptyItems list
 * is confirmed and the popup window is dismissed afterwards.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.ResourceUtils
import unnamed.ToastUtils

class PopupActionHandler(
    val helper: MsgLongClickWndHelper,
    val context: Context
) :
    (MsgLongClickAction) -> Unit {

    override fun invoke(action: MsgLongClickAction) {
        val item = helper.item
        val actionIndex = action.ordinal

        // Matching on the ordinal picks the same branch as matching the enum constant. Actions
        // with no branch do nothing here but still reach the cleanup below.
        when (actionIndex) {
            MsgLongClickAction.Copy.ordinal -> {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // External link content is copied as its title and share text joined by a space,
                // and every other content type is copied as its display digest.
                val s = item.content.let {
                    when (it) {
                        is AbsContent.ExternalLinksContent -> "${it.title} ${it.shareContent}"
                        else -> item.digestForDisplay
                    }
                }

                cm.setPrimaryClip(ClipData.newPlainText("simple text", s))
                val msg = ResourceUtils.getString(R.string.qrcode_has_copyed)
                // The confirmation toast is shown only when an activity can be found from the
                // context, but the copy happens either way.
                ActivityUtil.findActivity(context)?.apply {

                    ToastUtils.showToast(this, msg, true)
                }
            }
            MsgLongClickAction.Delete.ordinal -> {
                val currentUserId =
                    PersonalUserInfoManager.instance.userInfo.value.userId
                var shouldShowBanDelete = false
                // In non-private chats, messages from others can only be deleted locally
                if (helper.conversation?.conversationType != ConversationType.PRIVATE
                    && item.message.from != currentUserId
                ) {
                    shouldShowBanDelete = true
                }

                // The restricted list offers only a plain delete, handled by
                // OthersDeleteSheetHandler. The full list offers delete for me and delete for
                // everyone, handled by MyselfDeleteSheetHandler.
                if (shouldShowBanDelete) {
                    MsgLongClickWndHelper.showSelectionDialog(
                        context, listOf(
                            context.getString(R.string.message_press_delete_message),
                            context.getString(R.string.message_press_delete),
                            context.getString(R.string.common_cancel)
                        ),
                        OthersDeleteSheetHandler(helper)
                    )
                } else {
                    MsgLongClickWndHelper.showSelectionDialog(
                        context, listOf(
                            context.getString(R.string.message_press_delete_message),
                            context.getString(R.string.message_press_delete_for_me),
                            context.getString(R.string.message_press_delete_for_everyone),
                            context.getString(R.string.common_cancel)
                        ),
                        MyselfDeleteSheetHandler(helper)
                    )
                }
            }
            MsgLongClickAction.EmotionFav.ordinal -> {
                helper.onClickEmotionFavBlock(item)
            }
            MsgLongClickAction.MultiSelect.ordinal -> {
                helper.onClickMultiSelect(item)
            }
            MsgLongClickAction.Recall.ordinal -> {
                MsgLongClickWndHelper.showSelectionDialog(
                    context, listOf(
                        context.getString(R.string.message_press_recall_message),
                        context.getString(R.string.session_page_withdraw),
                        context.getString(R.string.common_cancel)
                    ),
                    RecallActionHandler(
                        helper
                    )
                )
            }
            MsgLongClickAction.Reply.ordinal -> {
                helper.onClickReplyBlock(item)
            }
            MsgLongClickAction.Forward.ordinal -> {
                val content = ShareToChatContentEntity.newInstance(item.message)
                // Forwarding is skipped without notice if no share callback is set on the helper.
                helper.onShareClick?.invoke(content)
            }
        }
        // This cleanup runs after every branch, including those that only opened a dialog, so the
        // popup closes even while a delete or recall dialog is still open.
        MsgLongClickWndHelper.emptyItems.forEach {
            it.onConfirm()
        }
        helper.popupWindow?.dismiss()
    }
}
