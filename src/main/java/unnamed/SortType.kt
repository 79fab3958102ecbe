/*
 * Holds a sort key and direction, with a toString matching the data class format.
 */
package unnamed

data class SortType(
    val sortType: String,
    val isDescend: Boolean) {
    override fun toString(): String = StringBuilder().apply {
        append("SortType(sortType=$sortType")
        append(", isDescend=$isDescend)")
    }.toString()
}
