/*
 * Sorts contacts by nickname, lowercased with Locale.ROOT so case is ignored; elements that are
 * not LocalContactListEntity make the cast throw.
 */
package unnamed

import com.briberex.mimolite.message.entity.LocalContactListEntity
import java.util.Comparator
import java.util.Locale

class LocalContactNickComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val lName = (o1 as LocalContactListEntity).nick.lowercase(Locale.ROOT)
        val rName = (o2 as LocalContactListEntity).nick.lowercase(Locale.ROOT)
        return CollectionUtils2.compareValues(lName, rName)
    }

}
