/*
 * Declares a single callback that receives a view and two float movement values.
 */
package unnamed

import android.view.View

interface DragListener {
    fun onDrag(v: View, moveX: Float, moveY: Float)
}
