/*
 * UI state for choosing a chat: whether multi-select is on, which targets are selected, and the
 * recent chat list.
 */
package unnamed

import com.briberex.mimolite.message.entity.MsgTarget

// UI 状态定义
data class SelectChatUiState(
        val isInMultiSelectMode : Boolean,
        val selectedMsgTarget : kotlin.collections.List<MsgTarget>,
        val recentChat : List<ChatListItem>,
) : GroupChatSettingBase() {
    /**
     * Replaces the generated data class text with a fixed label that differs from the class name.
     */
    override fun toString() : String =
            "UIStateSelectAChatFragment(isInMultiSelectMode=$isInMultiSelectMode, selectedMsgTarget=$selectedMsgTarget, recentChat=$recentChat)"
}
