package unnamed

import android.view.View

/** A click listener that runs [action] at most once per [intervalMs] (double taps are dropped). */
class ThrottledClickListener(private val action: () -> Unit, intervalMs: Long) : View.OnClickListener {
    private val throttle = Throttle(intervalMs)

    override fun onClick(v: View) = throttle.throttle(action)
}
