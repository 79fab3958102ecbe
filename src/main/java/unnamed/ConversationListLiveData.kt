package unnamed

/**
 * Combines a Callback3 taking nullable T with a readable current value.
 */
interface ConversationListLiveData<T> : Callback3<T?> {

    val value: T?
}
