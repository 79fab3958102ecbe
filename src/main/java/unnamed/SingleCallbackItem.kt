/*
 * Adapter that registers a single color-selection holder, which forwards picks to onSelect.
 */
package unnamed

class SingleCallbackItem(onSelect: (IdGroupColorInfo) -> Unit
): DelegateAdapter() {

  init {
    register(ColorSelectItemHolder(onSelect))
  }
}
