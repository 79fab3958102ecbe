package unnamed

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager

/** Whether a profile is seen as a guest: any user other than the one logged in. */
object GuestChecker {
    fun isGuest(userId: String): Boolean = userId != PersonalUserInfoManager.instance.userId
}
