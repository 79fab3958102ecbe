/*
 * Callback contract for the attached, detached and recycled events, each of which receives the
 * affected View.
 */
package unnamed

import android.view.View

interface ViewLifecycleCallbacks {
	fun onViewAttached(view: View)

	fun onViewDetached(view: View)

	fun onViewRecycled(view: View)
}
