/*
 * Runs the owner's onClickDelete, if one is set, only for the first item (index 0).
 */
package unnamed

class DeleteDialogListener(val owner: DeletableView) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(index: Int) {
        if (index == 0) {
            owner.onClickDelete?.invoke()
        }
    }
}
