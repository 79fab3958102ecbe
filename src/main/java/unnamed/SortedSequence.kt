/*
 * Sequence that yields source sorted by comparator; each iterator call copies the source into a
 * new list and sorts it again.
 */
package unnamed

import java.util.Comparator

class SortedSequence(val source: Sequence<AbsChatDataProvider?>, val comparator: Comparator<in
AbsChatDataProvider?>) : Sequence<AbsChatDataProvider?> {

    override fun iterator(): Iterator<AbsChatDataProvider?> {
        val sortedList = source.toMutableList()
        sortedList.sortWith(comparator)
        return sortedList.iterator()
    }

}
