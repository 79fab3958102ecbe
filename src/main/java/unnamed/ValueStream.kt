package unnamed

/**
 * Marker for a stream of values of type T (EmptyCollector names it and adds nothing).
 */
interface ValueStream<T>
