package unnamed

import android.content.Context

/** Shows [text] as a toast from this context ([short] as [ToastUtils.showToast] takes it). */
fun Context.showToast(text: CharSequence?, short: Boolean) = ToastUtils.showToast(this, text, short)
