package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Combines a Flow taking nullable T with a readable current value.
 */
interface ConversationListLiveData<T> : Flow<T?> {

    val value: T?
}
