package unnamed

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/** The user refused a page with a certificate error: it isn't loaded. */
class SslCancelListener(private val handler: SslErrorHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.cancel()
    }
}
