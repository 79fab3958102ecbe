/*
 * Returns the scroll distance minus the fragment's scrollOffset, so 500 with an offset of 120
 * gives 380. It returns 0 while an AtTargetSelectDialog child fragment is added.
 */
package com.briberex.mimolite.message.ui.chat

internal class AtDialogScrollOffset(private val fragment: BottomInputFragment) :
    Function1<Int, Int> {
    override fun invoke(scrollState: Int): Int {
        return if (fragment.childFragmentManager.findFragmentByTag("AtTargetSelectDialog") == null) {
            scrollState - fragment.scrollOffset
        } else {
            0
        }
    }
}
