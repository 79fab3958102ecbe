/*
 * Callback that receives a whole list of user-info-bearing responses at once.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.ResponseContainsUserInfo

interface UserInfoListener  {
    fun onUserInfoReceived(userInfos: List<ResponseContainsUserInfo>)
}
