package unnamed

/**
 * Adds no members beyond Callback3.
 */
class LoadCallback<T> : Callback3<T>
