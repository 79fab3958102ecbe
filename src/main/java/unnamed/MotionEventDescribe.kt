package unnamed

import android.view.MotionEvent

/** A short text of a touch event for the logs: its action and where it happened. */
fun MotionEvent.describe(): String = "${MotionEvent.actionToString(actionMasked)}(${x.toInt()},${y.toInt()})"
