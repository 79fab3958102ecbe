package unnamed

import okhttp3.HttpUrl

/** Helper instances keep one of these; it has no state of its own. */
class MapFactory {
    companion object {
        /** Gets the user info that backend replies carry (the IM user cache). */
        @JvmField
        var userDataReceiver: UserDataReceiver? = null

        /** Gets a member's new nickname in a group (the IM custom-info manager). */
        @JvmField
        var groupNickListener: GroupNickListener? = null

        /** Gets group info loaded from the backend (the IM group manager). */
        @JvmField
        var groupInfoCallback: GroupInfoListener? = null

        /** A request's address for the logs: host and path, without the query. */
        @JvmStatic
        fun describe(url: HttpUrl): String = url.host + url.encodedPath

        /** A switch as the backend's form fields take it: "1" on, "0" off. */
        @JvmStatic
        fun booleanToString(value: Boolean): String = if (value) "1" else "0"
    }
}
