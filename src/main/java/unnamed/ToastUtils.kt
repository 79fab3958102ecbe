package unnamed

import android.content.Context
import android.widget.Toast

/** Short messages to the user. */
object ToastUtils {
    /** Shows [text] as a toast, short when [short] is set, long otherwise; blank text shows nothing. */
    @JvmStatic
    fun showToast(context: Context, text: CharSequence?, short: Boolean) {
        if (text.isNullOrBlank()) return
        Toast.makeText(context.applicationContext, text, if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}

/** Shows [text] as a toast from this context; an error shows as long as any other message. */
fun Context.showToast(text: CharSequence?, isError: Boolean) {
    ToastUtils.showToast(this, text, true)
}
