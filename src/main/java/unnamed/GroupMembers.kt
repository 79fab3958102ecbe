package unnamed

import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem

/** The members a group's settings screen shows (owner last), and whether the caller owns the group. */
data class GroupMembers(val members: List<GroupMemberItem>, val isSelfOwner: Boolean)
