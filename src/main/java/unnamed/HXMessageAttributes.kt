package unnamed

import com.briberex.mimolite.sdk.im.huanxin.HXAttribute
import com.briberex.mimolite.sdk.im.huanxin.HXMessage

/** Sets one of the app's message attributes on the wrapped SDK message, keeping the value's type. */
fun HXMessage.putAttribute(attr: HXAttribute, value: Any) {
    when (value) {
        is Int -> message.setAttribute(attr.attr, value)
        is Long -> message.setAttribute(attr.attr, value)
        is Boolean -> message.setAttribute(attr.attr, value)
        is Double -> message.setAttribute(attr.attr, value)
        else -> message.setAttribute(attr.attr, value.toString())
    }
}
