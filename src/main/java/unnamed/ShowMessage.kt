package unnamed

import android.content.Context

/** Shows a message to the user as a toast (short when [isToast] is set). */
fun Context.showMessage(message: String?, isToast: Boolean) {
    ToastUtils.showToast(this, message, isToast)
}
