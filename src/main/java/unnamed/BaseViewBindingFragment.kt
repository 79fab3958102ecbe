/*
 * Fragment base that finds its ViewBinding type T by reflection on the subclass's generic
 * superclass, inflates it through ViewBindingDelegate and stores it in binding. It then calls
 * bindView and returns the binding's root as the fragment view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {

    var binding: T? = null

    abstract fun bindView(binding: T)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // T is read from the first type argument of the direct superclass. The concrete subclass
        // must therefore extend this class directly with a concrete binding class, or one of the
        // casts throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val clazz = type as Class<T>
        val inflated = ViewBindingDelegate(clazz).inflate(inflater)
        binding = inflated
        bindView(inflated)
        return binding!!.root
    }
}
