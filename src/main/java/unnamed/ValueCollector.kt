/*
 * A flow collector that stores the first emitted value in resultRef and then stops the flow by
 * throwing an AbortFlowException that carries this collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ValueCollector(@JvmField val resultRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        resultRef.element = value
        throw AbortFlowException(this)
    }
}
