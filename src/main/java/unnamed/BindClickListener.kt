package unnamed

import android.view.View

/** Sets [listener] as the click listener of every view in [views]; null clears it. */
fun bindClickListener(listener: View.OnClickListener?, vararg views: View) {
    for (view in views) {
        view.setOnClickListener(listener)
    }
}
