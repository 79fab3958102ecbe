package unnamed

import android.webkit.ValueCallback

/** For scripts run only for their effect: the value they give back is ignored. */
class EmptyCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
