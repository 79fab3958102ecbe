/*
 * User record holding an id, a nickname and a friend flag; extends BaseUserInfo.
 */
package unnamed

class UserBasicInfo(
    val userId: String,
    val nickName: String,
    val isFriend: Boolean,
) : BaseUserInfo()
