package unnamed

import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem

/**
 * 过滤后的会话结果
 */
private data class FilterResult(
    val conversation: List<BaseConversationListItem>,            // 普通会话列表
    val moreMessages: List<BaseConversationListItem>,            // 更多消息
    val tribeConversation: List<IConversationListItemLite>,      // 圈区会话
    val unreadGroupByTribe: Map<String, Int>,                    // 圈区未读
    val unreadExceptTribe: Int                                   // 除圈区外的未读
)
