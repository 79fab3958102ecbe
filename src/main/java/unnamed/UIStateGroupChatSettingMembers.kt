/*
 * Screen state for group member settings, holding the member list and whether members can be
 * removed.
 */
package unnamed

import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem

data class UIStateGroupChatSettingMembers(@JvmField val members: List<GroupMemberItem>, @JvmField val canRemove: Boolean) {
    // Boolean contributes 1 or 0 to the hash
    override fun hashCode(): Int = members.hashCode() * 31 + (if (canRemove) 1 else 0)
}
