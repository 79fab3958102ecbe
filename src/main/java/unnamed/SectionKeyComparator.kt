package unnamed

import java.util.Comparator

class SectionKeyComparator<T> : Comparator<String> {
    // "#" is mapped to a key that sorts after all letters
    override fun compare(k1: String, k2: String): Int {
        // Upper-casing makes the order case-insensitive; the replacement for "#" is lower case, so
        // it sorts after upper-case keys.
        val a = if (k1 == "#") "zzzzzzz" else k1.uppercase()
        val b = if (k2 == "#") "zzzzzzz" else k2.uppercase()
        return CollectionUtils2.compareValues(a, b)
    }

}
