package unnamed

/**
 * Adds no behaviour beyond what ValueEmitter already defines.
 */
class NoopCollector<T> : ValueEmitter
