package unnamed

open class CollectionUtil : CollectionUtils2() {

    companion object {
        @JvmStatic
        fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultValue: Int): Int {
            return if (iterable is Collection<*>) iterable.size else defaultValue
        }

        @JvmStatic
        fun <T> flatten(c: Collection<Iterable<T>>): ArrayList<T> {
            val result = ArrayList<T>()
            for (iterable in c) {
                ListUtils.appendAll(iterable, result)
            }
            return result
        }
    }
}
