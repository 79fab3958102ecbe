/*
 * Callback asked to play the praise animation on a text view, given the count, user, icon and
 * praise flag.
 */
package unnamed

import com.briberex.mimolite.community.widget.PraiseTextView

interface PraiseAnimationCallback {
    fun playPraiseAnimation(
        view: PraiseTextView,
        countString: String,
        userid: String,
        iconUrl: String,
        isPraise: Boolean
    )
}
