package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Takes a single value: the slot must start as NULL_SYMBOL, and it ends as NULL_SYMBOL when more
 * than one value arrives.
 */
internal class FirstElementCollector(val result: Ref.ObjectRef<Any?>) : ValueEmitter<Any?> {
    // Keeps the first value; a second emission resets the slot and aborts the flow.
    override suspend fun emit(value: Any?) {
        if (result.element === NULL_SYMBOL) {
            result.element = value
        } else {
            result.element = NULL_SYMBOL
            // Aborting stops the upstream flow as soon as a second value shows up.
            throw AbortFlowException(this)
        }
    }
}
