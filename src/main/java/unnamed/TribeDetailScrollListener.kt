/*
 * Creates a parallax effect by moving the fragment's background and foreground images by half the
 * offset, so -200 becomes -100. The !! throws if binding is null.
 */
package unnamed

import com.briberex.mimolite.club.ui.TribeDetailFragment

class TribeDetailScrollListener(val fragment: TribeDetailFragment) : OnOffsetChangedListener() {
    override fun onOffsetChanged(verticalOffset: Int) {
        fragment.binding!!.ivTribeDetailBg.translationY = verticalOffset * 1f / 2
        fragment.binding!!.ivTribeForeground.translationY = verticalOffset * 1f / 2
    }
}
