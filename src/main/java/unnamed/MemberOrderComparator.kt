package unnamed

import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import java.util.Locale

/** Orders the members of one index section by the pinyin of their shown name. */
class MemberOrderComparator : Comparator<GroupMemberItem.Member> {
    override fun compare(o1: GroupMemberItem.Member, o2: GroupMemberItem.Member): Int =
        CollectionUtils2.compareValues(
            PinyinConverter.toPinyin(o1.nick).lowercase(Locale.ROOT),
            PinyinConverter.toPinyin(o2.nick).lowercase(Locale.ROOT)
        )
}
