package unnamed

import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import java.util.Locale

/** Orders the members of one letter section by their shown name, case left aside. */
class MemberNameComparator : Comparator<GroupMemberItem.Member> {
    override fun compare(o1: GroupMemberItem.Member, o2: GroupMemberItem.Member): Int =
        CollectionUtils2.compareValues(o1.nick.lowercase(Locale.ROOT), o2.nick.lowercase(Locale.ROOT))
}
