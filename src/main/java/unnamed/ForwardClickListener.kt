/*
 * Index 0 forwards with false and index 1 with true. Any other index does nothing, and so does a
 * null onClickForward.
 */
package unnamed

class ForwardClickListener(private val target: ForwardOptions) : OptionSheet.OnOptionSelectedListener {
    override fun onOptionSelected(i: Int) {
        when (i) {
            0 -> {
                target.onClickForward?.invoke(false)
            }
            1 -> {
                target.onClickForward?.invoke(true)
            }
        }
    }
}
