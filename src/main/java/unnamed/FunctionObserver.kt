package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]; [kind] names the call site that made it. */
class FunctionObserver<T>(private val function: (T) -> Unit, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
