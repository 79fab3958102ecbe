/*
 * Orders chat items by message time, earliest first; values that are not ChatItem throw.
 */
package unnamed

class MsgTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as ChatItem
        o2 as ChatItem

        return compareValues(o1.msgTime, o2.msgTime)
    }
}
