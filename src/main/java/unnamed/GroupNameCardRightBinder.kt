/*
 * Chat delegate for a group name card message on the right side, built with the read-ack bubble
 * style.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewGroupNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

// 名片消息 Right
class GroupNameCardRightBinder : RightMessageDelegate<ItemMsgInnerViewGroupNameCardBinding>() {

  override fun getViewType() = MsgItemViewType.GROUP_NAME_CARD_RIGHT

  override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewGroupNameCardBinding> =
    ReadAckBubbleStyle()

  /**
   * Returns reply, delete and recall for every item, whatever the item or the message-source flag.
   */
  override fun getMenuItems(item: ChatItem, isShowMsgSource: Boolean) =
    CollectionUtils2.listOf(MsgLongClickAction.Reply, MsgLongClickAction.Delete, MsgLongClickAction.Recall)
}
