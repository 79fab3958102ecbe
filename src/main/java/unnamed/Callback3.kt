package unnamed

/** The minified name of a coroutine flow of values. */
typealias Callback3<T> = kotlinx.coroutines.flow.Flow<T>
