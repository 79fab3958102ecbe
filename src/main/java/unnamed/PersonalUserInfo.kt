/*
 * A data class of user fields, each nullable and defaulting to null, so any subset can be set by
 * name. The open flags are Int values, not Boolean.
 */
package unnamed

data class PersonalUserInfo(
    val userId: String? = null,
    val sessionId: String? = null,
    val nickname: String? = null,
    val desc: String? = null,
    val avatar: String? = null,
    val cover: String? = null,
    val pwdSet: String? = null,
    val address: String? = null,
    val userType: String? = null,
    val userConfig:String? = null,
    val openSound: Int? = null,
    val openVibrate: Int? = null,
    val openBadges: Int? = null,
    val openNotification: Int? = null,
    val openShowSenderContent: Int? = null
)
