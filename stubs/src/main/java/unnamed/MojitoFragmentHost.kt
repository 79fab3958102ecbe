// Stand-in for the mojito gallery's page type (not served here): what a cover may ask of the page it lies on.
package unnamed

import androidx.fragment.app.Fragment

interface MojitoFragmentHost {
    fun getFragment(): Fragment?

    /** Loads the page's original picture in place of the normal one. */
    fun showOriginImage()
}
