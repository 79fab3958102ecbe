package unnamed

/**
 * Value emitter with an unused type parameter T.
 */
class NullTypeProvider<T> : ValueEmitter
