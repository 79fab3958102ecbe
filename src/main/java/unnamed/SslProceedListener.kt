package unnamed

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/** The user chose to open the page despite its certificate error. */
class SslProceedListener(private val handler: SslErrorHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.proceed()
    }
}
