package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow as StateValue

interface MutableStateValue<T> : StateValue<T>, MutableSharedFlow<T> {
    /**
     * Narrows value to a writable property.
     */
    override var value: T
}
