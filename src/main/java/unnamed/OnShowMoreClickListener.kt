/*
 * Callback that receives an item position when show-more is requested.
 */
package unnamed

interface OnShowMoreClickListener {
    fun onShowMoreClick(position: Int)
}
