/*
 * Applies an action to a given Android View.
 */
package unnamed

import android.view.View

interface ViewConsumer {
    fun applyToView(view: View)
}
