package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** Inflates a view binding known only by its class, through the class's static `inflate(LayoutInflater)`. */
class ViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) {
    fun inflate(inflater: LayoutInflater): T {
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        return bindingClass.cast(method.invoke(null, inflater))!!
    }
}
