package unnamed

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import org.bouncycastle.asn1.ASN1ObjectIdentifier

/** Colours of the system bars. */
object WindowInsetsUtils {
    /**
     * Colours the status bar; [light] asks for dark icons on a light bar.
     */
    @JvmStatic
    fun setStatusBarStyle(light: Boolean, color: Int = Color.TRANSPARENT, window: Window) {
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** The interned object identifier for the dotted [id], e.g. "2.5.4.41". */
    @JvmStatic
    fun oidOf(id: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(id).intern()
}
