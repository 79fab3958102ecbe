/*
 * Chat list entry wrapping a role. Its diff comparator treats two entries as the same item when
 * both are this type with equal role ids, and as the same content when they are equal as data
 * objects.
 */
package unnamed

import com.briberex.mimolite.club.model.RoleInfo

data
class IdentityGroupInfo(
    val roleInfo: RoleInfo
) : ChatListItem() {

    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                return ChatListItem.isSameType(this@IdentityGroupInfo, other) &&
                        (other as IdentityGroupInfo).roleInfo.id == roleInfo.id
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return this@IdentityGroupInfo == other
            }
        }
}
