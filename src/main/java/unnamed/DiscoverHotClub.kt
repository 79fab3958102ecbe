/*
 * Two value-style holders for a hot club entry: the outer one is a DiscoverItem whose tribeId may
 * be null, and the nested one is a ChatListItem whose tribeId may not. Each hand-writes equals,
 * hashCode and toString over the same six fields. When a field is added, all three must be changed
 * together.
 */
package unnamed

class DiscoverHotClub(
    val name: String,
    val avatar: String,
    val tips: String,
    val userCount: Int,
    val tribeId: String?,
    val enterList: List<String>?,
) : DiscoverItem() {

    /**
     * Compares all six fields in turn. The lists compare element by element through their own
     * equals, so two distinct list objects with the same items in the same order still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverHotClub) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (tips != other.tips) return false
        if (enterList != other.enterList) return false
        if (userCount != other.userCount) return false
        if (tribeId != other.tribeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + tips.hashCode()
        // A null enterList or tribeId adds 0, which keeps hashCode consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (enterList?.hashCode() ?: 0)
        result = 31 * result + userCount
        result = 31 * result + (tribeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DiscoverHotClub(name=$name, avatar=$avatar, tips=$tips, enterList=$enterList, userCount=$userCount, tribeId=$tribeId)"

    class DiscoverHotClubEx(
        val name: String,
        val avatar: String,
        val tips: String,
        val userCount: Int,
        val tribeId: String,
        val enterList: List<String>?,
    ) : ChatListItem() {

        /**
         * Uses the same field-by-field rule as the outer class. An outer DiscoverHotClub is never
         * equal to this type, because the is-check rejects it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverHotClubEx) return false
            if (name != other.name) return false
            if (avatar != other.avatar) return false
            if (tips != other.tips) return false
            if (enterList != other.enterList) return false
            if (userCount != other.userCount) return false
            if (tribeId != other.tribeId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + tips.hashCode()
            result = 31 * result + (enterList?.hashCode() ?: 0)
            result = 31 * result + userCount
            result = 31 * result + tribeId.hashCode()
            return result
        }

        override fun toString(): String =
            "DiscoverHotClubEx(name=$name, avatar=$avatar, tips=$tips, enterList=$enterList, userCount=$userCount, tribeId=$tribeId)"
    }
}
