package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow as MutableSharedValue
import kotlinx.coroutines.flow.StateFlow as StateValue

interface MutableStateValue<T> : StateValue<T>, MutableSharedValue<T> {
    /**
     * Narrows value to a writable property.
     */
    override var value: T
}
