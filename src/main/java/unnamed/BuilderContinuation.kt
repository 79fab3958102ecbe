/*
 * A hand-driven continuation. await parks the caller's continuation in completion, records the
 * passed value in state, and suspends. A later resumeWith drops completion and stores the outcome
 * in result, which starts as the suspended marker until something resumes it. The context is
 * empty, so no dispatcher or interceptor takes part in resumption. The stored block is kept but
 * not invoked by these members.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Builder 协程, 简单的说是协程的求值器
 */
class BuilderContinuation<T, R>(
    /**
     * 初始传入的值
     */
    state: Unit,
    /** 代码块 block*/
    val block: (BuilderScope<*, *>, Any?, Continuation<Any?>) -> Any?
) : BuilderScope<T, R>(), Continuation<R> {

    /** 当前传入的值 */
    var state: Any? = state

    /**
     * 挂起时保存的续体
     */
    @Suppress("UNCHECKED_CAST")
    var completion: Continuation<Any?>? = this as Continuation<Any?>

    /**
     * 恢复时收到的结果, 初始为挂起标记
     */
    var result: Result<Any?> = SuspendMarker.suspended

    /**
     * 保存续体和传入值后挂起
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(receive: Unit): R = suspendCoroutineUninterceptedOrReturn { cont ->
        this.completion = cont as Continuation<Any?>
        // state is overwritten on each await, so only the latest passed value is kept.
        this.state = receive
        // Returning the marker always suspends here, and the caller only continues when the saved
        // continuation is resumed.
        COROUTINE_SUSPENDED
    }

    /** 上下文 context */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * 清空续体并保存结果
     */
    override fun resumeWith(result: Result<R>) {
        // Clearing completion first means a finished builder no longer holds the last suspended
        // caller.
        completion = null
        this.result = result
    }
}
