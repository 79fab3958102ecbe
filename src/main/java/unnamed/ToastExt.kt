package unnamed

import android.content.Context

/**
 * Shows [text] as a short toast from [context]. With [displayForDebug] the text also goes to the debug
 * log, so a message that only explains a failure stays traceable.
 */
fun showToast(context: Context, text: CharSequence?, displayForDebug: Boolean) {
    if (displayForDebug && !text.isNullOrBlank()) AppLogger.debug("Toast", text.toString())
    ToastUtils.showToast(context, text, true)
}

/** Shows [text] from the application, for callers that hold no context (dialogs, view models). */
fun showToast(text: CharSequence?, autoHide: Boolean) {
    ToastUtils.showToast(AppContextHolder.getApp(), text, autoHide)
}
