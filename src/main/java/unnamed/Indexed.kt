package unnamed

/** Something that holds an index and can be reset (see [IndexHolder]). */
interface Indexed {
    fun reset()
    fun getIndex(): Int
}
