package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the QR scanner (a club's share code opens that club). */
class TribeScanClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity)
    }
}
