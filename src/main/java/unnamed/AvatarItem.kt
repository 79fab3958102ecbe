/*
 * A chat list entry that carries only an avatar address string.
 */
package unnamed

class AvatarItem(
    /**
     * 头像地址
     */
    val avatar: String
) : ChatListItem()
