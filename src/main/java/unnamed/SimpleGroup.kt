package unnamed

import com.briberex.mimolite.sdk.im.api.AbsGroup

/** A group as the local cache keeps it: name, id, avatar, owner and member count. */
data class SimpleGroup(
    override val name: String,
    override val id: String,
    override val avatar: String,
    override val owner: String,
    override val memberCount: Int,
) : AbsGroup {
    override val members: List<String> get() = emptyList()
    override val isAllMemberMuted: Boolean get() = false
}
