/*
 * Keeps one loading dialog for the whole app and exposes it as the AppConfig loading view. The
 * object's show and hide calls go to the same instance, so any screen can hide a dialog that
 * another screen opened.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** The app's configuration: a modal loading dialog shared by every screen. */
object DefaultConfig : AppConfig {
    val loading = LoadingDialog()

    fun show(context: Context) = loading.show(context)

    fun hide() = loading.hide()

    override val loadingView: AppConfig.LoadingView
        get() = loading

    /** One dialog at a time; showing again on another screen moves it there. */
    class LoadingDialog : AppConfig.LoadingView {
        private var dialog: Dialog? = null

        override fun show(context: Context) {
            // No dialog is opened on an activity that is finishing or destroyed.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            // Showing again on the same visible context does nothing, so repeated calls never
            // stack dialogs.
            if (dialog?.context === context && dialog?.isShowing == true) return
            hide()
            dialog = Dialog(context).apply {
                // Back and outside taps cannot close it; only hide() does.
                setCancelable(false)
                setContentView(ProgressBar(context))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
        }

        override fun hide() {
            // A failing dismiss is swallowed so that the reference is still cleared below.
            dialog?.let { runCatching { it.dismiss() } }
            dialog = null
        }
    }
}
