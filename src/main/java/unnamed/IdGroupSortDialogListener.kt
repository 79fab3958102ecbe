package unnamed

/** The page that opened the identity-group sort dialog: told when the new order was saved. */
interface IdGroupSortDialogListener {
    fun onGroupsSorted()
}
