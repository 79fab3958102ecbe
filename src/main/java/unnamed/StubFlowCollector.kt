/*
 * A collector whose emit always throws NullPointerException.
 */
package unnamed

/**
 * 流收集函数
 */
class StubFlowCollector<T> : ValueCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
