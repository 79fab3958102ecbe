package unnamed

/** A [MessageProvider] for one event type, named by its type argument. */
abstract class EventHandler<T> : MessageProvider<T>()
