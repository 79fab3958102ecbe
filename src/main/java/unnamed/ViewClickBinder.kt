package unnamed

import android.view.View

/** Binds one click listener to several views, dropping repeated taps within 500 ms. */
object ViewClickBinder {
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, vararg views: View) {
        views.forEach { it.setDebouncedClickListener(listener) }
    }

    // the same binding under the names the screens call it by: the listener first, then the views

    @JvmStatic
    fun bind(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun clicks(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun bindClick(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun click(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun onClick(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun setOnClick(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)

    @JvmStatic
    fun setOnClickBinder(listener: View.OnClickListener?, vararg views: View) = setClickListener(listener, *views)
}

/** Binds a debounced click on this view. */
fun View.bindClick(listener: View.OnClickListener?) = setDebouncedClickListener(listener)
