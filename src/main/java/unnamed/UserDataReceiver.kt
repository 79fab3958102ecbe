package unnamed

import com.briberex.mimolite.common.entity.http.response.ResponseContainsUserInfo

/** Takes the user info that any backend reply carried (friend list, user info), to cache it. */
interface UserDataReceiver {
    fun submitUserData(data: List<ResponseContainsUserInfo>)
}
