/*
 * Inflates a view binding class by reflectively calling its static inflate(LayoutInflater) method.
 */
package unnamed

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

class ViewBindingInflater<T : ViewBinding>(val clazz: Class<T>) {
    fun inflate(layoutInflater: LayoutInflater): T =
        try {
            // Any failure, such as a missing method, is rethrown wrapped in a RuntimeException.
            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        } catch (exception: Exception) {
            throw RuntimeException(exception)
        }
}
