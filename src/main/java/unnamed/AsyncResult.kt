/*
 * A coroutine Job that also exposes its produced value and thrown error.
 */
package unnamed

interface AsyncResult<T> : kotlinx.coroutines.Job {
    /**
     * 异步执行后的类/型
     */
    val data: T

    /**
     * 抛出的异常类/型
     */
    val error: Throwable
}
