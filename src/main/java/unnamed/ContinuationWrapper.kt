/*
 * Forwards every result to a delegate continuation while reporting a replacement CoroutineContext.
 * For stack walking it links to the delegate's frame when there is one and gives no element of its
 * own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper<T>(
    // 代理的Continuation对象
    val delegate: Continuation<T>,
    // 协程上下文
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    // 获取调用者堆栈帧
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    // 获取堆栈跟踪元素
    override fun getStackTraceElement(): StackTraceElement? = null

    // 恢复协程执行
    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
