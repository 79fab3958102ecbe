/*
 * Key-value store named "config" that holds the login session and the account fields. isLoggedIn
 * reads two stored strings. saveAccountInfo logs its arguments, gathers the non-null ones into
 * key/value pairs, logs the pairs, and writes them in one putAll call. clearTribe overwrites one
 * key with an empty string.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object ConfigPreference : BasePreference() {
    override fun getPrefName(): String = "config"

    fun isLoggedIn(): Boolean {
        // Both values must be non-null and non-empty: user_id "42" with sessid null gives 0 > 0,
        // which is false.
        return (getString3("user_id")?.length ?: 0) > 0 && (getString3("sessid")?.length ?: 0) > 0
    }

    fun clearTribe() {
        // tribe_id is set to an empty string rather than removed, using the object's applyAsync
        // flag.
        put("tribe_id", "", applyAsync)
    }

    /**
     * save account info
     */
    fun saveAccountInfo(
        userId: String?,
        sessionId: String?,
        nickname: String?,
        desc: String?,
        avatar: String?,
        cover: String?,
        pwdSet: String?,
        address: String?,
        userType: String?,
        userConfig: String?,
        soundOpen: Int?,
        vibrateOpen: Int?,
        notificationOpen: Int?,
        senderContentOpen: Int?,
        badgesOpen: Int?,
        async: Boolean
    ) {
        // The session id and address are masked before logging; the other fields are logged as given.
        // userConfig and the notification flags are left out of this line.
        val builder = StringBuilder("putAccountInfo() called with: userId = ")
        builder.append(userId)
            .append(", sessionId = ").append(sessionId.mask())
            .append(", nickname = ").append(nickname)
            .append(", desc = ").append(desc)
            .append(", avatar = ").append(avatar).append(", cover = ").append(cover)
            .append(", pwdSet = ").append(pwdSet).append(", address = ").append(address.mask())
            .append(", userType = ").append(userType)
            .append(", async = ").append(async)
        Logger2.debug("ConfigPreference", builder.toString())

        // Only non-null arguments become pairs, so a null argument writes nothing for its key.
        // Values are typed Any so that strings and Ints share one list.
        val props = ArrayList<Pair<String, Any>>()
        userId?.let { props.add("user_id" to it) }
        sessionId?.let { props.add("sessid" to it) }
        nickname?.let { props.add("nick" to it) }
        desc?.let { props.add("desc" to it) }
        avatar?.let { props.add("avatar" to it) }
        cover?.let { props.add("cover" to it) }
        pwdSet?.let { props.add("pwd_set" to it) }
        address?.let { props.add("wallet_address" to it) }
        userType?.let { props.add("user_type" to it) }
        userConfig?.let { props.add("user_config" to it) }

        // The Int flags are stored as Ints. Their order here differs from the parameter order and
        // only affects the order of the list.
        notificationOpen?.let { props.add("notification_open" to it) }
        senderContentOpen?.let { props.add("sender_content_open" to it) }
        badgesOpen?.let { props.add("badges_open" to it) }
        soundOpen?.let { props.add("sound_open" to it) }
        vibrateOpen?.let { props.add("vibrate_open" to it) }

        // This info log prints props with the session id and wallet address masked.
        Logger2.info("ConfigPreference", "putAccountInfo ${props.map { if (it.first == "sessid" || it.first == "wallet_address") it.first to (it.second as String).mask() else it }}")
        // The sessid and wallet_address values are Strings because they come only from String
        // arguments, which makes the cast in the log above hold. All pairs are written in one call
        // with the caller's async flag.
        putAll(props, async)
    }
}
