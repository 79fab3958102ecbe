package unnamed

import com.briberex.mimolite.common.entity.http.response.DAppRecentEnterUserInfo

/** One member who entered a club's DApp lately (a row of the recent-enter list). */
class RecentEnterMember(val userInfo: DAppRecentEnterUserInfo) : ChatListItem() {
    override fun toString(): String = "RecentEnterMember(${userInfo.userId})"
}
