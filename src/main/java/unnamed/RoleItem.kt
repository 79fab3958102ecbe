package unnamed

import com.briberex.mimolite.club.model.RoleInfo

/** One identity group of a tribe as a row of the manage-groups list. */
data class RoleItem(val group: RoleInfo) : ChatListItem()
