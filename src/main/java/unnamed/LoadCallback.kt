package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Adds no members beyond Flow.
 */
class LoadCallback<T> : Flow<T>
