package unnamed

class TripleCallbackItem(
  onClick: (SelectedItem) -> Unit,
  onLongClick: (SelectedItem) -> Unit,
  onSelect: (SelectedItem) -> Unit,
): DelegateAdapter() {

  init {
    // All three callbacks share one holder, registered once at construction.
    register(
      ListenerHolder(
       onClick, onLongClick, onSelect
      )
    )
  }
}
