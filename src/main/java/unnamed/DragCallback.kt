/*
 * Reorders a TopicSubmitActivity's media list to follow a drag and calls AppContextHolder feedback
 * at drag start and on each move. onDragStart must run first, because it stores the start position
 * in positionRef, which onDragEnd reads.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import kotlin.jvm.internal.Ref
import java.util.Collections

class DragCallback(
    val activity: TopicSubmitActivity,
    val positionRef: Ref.IntRef
) : DragListener {
    override fun onDragEnd(holder: RecyclerView.ViewHolder, position: Int) {
        AppContextHolder.endFeedback(activity)
        // Nothing moves when the item is dropped where it started.
        if (positionRef.element != position) {
            val items = activity.viewModel.mediaList
            val from = positionRef.element
            // Move the dragged item one step at a time to its new position.
            if (from < position) {
                for (index in from until position) {
                    Collections.swap(items, index, index + 1)
                }
            } else {
                for (index in from downTo position + 1) {
                    Collections.swap(items, index, index - 1)
                }
            }
        }
    }

    override fun onDragMoving(
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int
    ) {
        AppContextHolder.startFeedback(activity, 100L)
    }

    override fun onDragStart(position: Int) {
        AppContextHolder.startFeedback(activity, 200L)
        positionRef.element = position
    }
}
