package unnamed

/** Orders the index bar's section keys as plain strings ("#" before the letters). */
class LetterComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int = CollectionUtils2.compareValues(o1, o2)
}
