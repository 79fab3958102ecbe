/*
 * Presents a Hyphenate EMGroup as an AbsGroup; each getter reads the wrapped group on every
 * access, so nothing is cached here.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsGroup
import com.hyphenate.chat.EMGroup

class EmGroupAdapter(private val group: EMGroup) : AbsGroup {
    override val name: String get() = group.groupName
    override val id: String get() = group.groupId
    override val memberCount: Int get() = group.memberCount
    override val owner: String get() = group.owner
    /**
     * Avatar always reads as empty, so toString shows an empty avatar too.
     */
    override val avatar: String get() = ""
    override val contentString: String get() = super.contentString
    override val members: MutableList<String> get() = group.members
    override val isAllMemberMuted: Boolean get() = group.isAllMemberMuted
    override fun toString(): String {
        return "HXGroup(name=$name id=$id avatar=$avatar)"
    }
}
