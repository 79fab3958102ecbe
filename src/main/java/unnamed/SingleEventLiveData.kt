package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value set through setValue() to at most one observer call.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * True from setValue until one wrapped observer takes the value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Forward a value only while it is still pending
        super.observe(owner) {
            // compareAndSet lets only the first observer called receive each value; later
            // observers and re-observing owners get nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue so the wrappers called during dispatch already see
        // it.
        pending.set(true)
        super.setValue(t)
    }

}
