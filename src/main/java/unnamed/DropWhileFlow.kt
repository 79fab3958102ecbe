/*
 * Collects the upstream flow through a dropWhile collector that gets the downstream collector, the
 * predicate and a new matched flag for each collect call.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__LimitKt$dropWhile$1$1`

class DropWhileFlow<T>(private val upstream: SourceFlow, private val predicate: suspend (T) -> Boolean) : CollectableFlow {

    override suspend fun collect(collector: ValueEmitter) {
        val matched = Ref.BooleanRef()
        upstream.collect(`FlowKt__LimitKt$dropWhile$1$1`(matched, collector, predicate))
    }
}
