package unnamed

import android.view.View
import com.briberex.mimolite.club.ui.TribeCreateActivity
import kotlin.jvm.internal.Ref

/**
 * Submit buttons of the club screens. [kind] 1: the create button of the create-a-club page, which
 * sends the icon path held in [extra] with the typed name and introduction.
 */
class TribeSubmitClickListener(private val kind: Int, private val target: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 1) return
        @Suppress("UNCHECKED_CAST")
        TribeCreateActivity.submitTribe(target as TribeCreateActivity, extra as Ref.ObjectRef<String>)
    }
}
