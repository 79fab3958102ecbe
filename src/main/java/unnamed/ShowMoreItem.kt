/*
 * List row holding a label and a show-more type. Two rows with the same text and type are equal
 * and have the same hash.
 */
package unnamed

class ShowMoreItem(
    val text: String, @ShowMoreType
    val type: Int
) : BaseResultItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is ShowMoreItem) {
            if (text != other.text) return false
            if (type != other.type) return false
        } else return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // The usual 31-multiplier combination, so rows with the same text but different types
        // usually hash differently.
        result = 31 * result + type.hashCode()
        return result
    }

    /** Reports this row's section type through the list's "show more" callback. */
    fun goTo(onItemClick: (Int) -> Unit) = onItemClick(type)

    override fun toString(): String {
        return "ShowMore(text=$text, type=$type)"
    }
}
