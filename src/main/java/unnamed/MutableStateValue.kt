/*
 * A state flow that is also a shared flow, with a settable current value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MutableStateValue<T> : StateFlow<T>, MutableSharedFlow<T> {
    override var value: T
}
