/*
 * Weak registry of views that can slide open, used to close every open slide except one given
 * view.
 */
package unnamed

import android.view.View
import androidx.annotation.MainThread
import com.briberex.mimolite.common.util.ThreadUtil
import social.cyberflow.zapry.R
import java.util.WeakHashMap

object ViewSlideManager {
    val slidingViews = WeakHashMap<View, Int>()

    @MainThread
    fun closeOtherSlides(view: View?) {
        ThreadUtil.checkThread(true)
        slidingViews.forEach { entry ->
            val slidingView = entry.key ?: return@forEach
            // The kept view is skipped here but is still removed by the clear below.
            if (slidingView == view) return@forEach
            (slidingView.getTag(R.id.side_slide) as? SideSlideHelper)?.let { helper ->
                helper.isOpen = false
                helper.moveMainView(0f)
            }
        }
        // The registry is emptied after each call, so a view must be added again before a later
        // call can close it.
        slidingViews.clear()
    }
}
