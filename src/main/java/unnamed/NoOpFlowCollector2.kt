package unnamed

/**
 * Declares no members, so it relies on ValueEmitter's defaults.
 */
internal class NoOpFlowCollector2<T>: ValueEmitter {
}
