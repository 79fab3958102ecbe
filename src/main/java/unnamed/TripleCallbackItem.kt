/*
 * Adapter that registers one friend-request delegate, passing it the select, header-click and
 * long-click callbacks in that order.
 */
package unnamed

class TripleCallbackItem(
  callback: (SelectedItem) -> Unit,
  onHeaderClick: (SelectedItem) -> Unit,
  onLongClick: (SelectedItem) -> Unit,
): DelegateAdapter() {

  init {
    register(
      AddFriendRequestDelegate(
       callback, onHeaderClick, onLongClick
      )
    )
  }
}
