package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal object SuspendMarker {
    // COROUTINE_SUSPENDED held as a Result value
    val suspended: Result<Any?> = Result.success(COROUTINE_SUSPENDED)
}
