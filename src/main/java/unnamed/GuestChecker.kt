package unnamed

/**
 * Whether a profile is a "guest of mine": a user this account has as a friend. The person page takes
 * it as its is-my-friend flag (its bottom button then opens the chat instead of a friend request).
 */
object GuestChecker {
    fun isGuest(userId: String): Boolean = FriendRelationPreference.isFriend(userId)
}
