/*
 * A read-only list view over another list that remaps each requested position through
 * ListUtils.mapIndex.
 */
package unnamed

class IndexedListAdapter <T> (
  val list: List<T>
) : ReadOnlyListBase<T>() {
  override operator fun get(position: Int): T {
      return list[ListUtils.mapIndex(position, this)]
  }

  override fun getSize(): Int {
    return list.size
  }
}
