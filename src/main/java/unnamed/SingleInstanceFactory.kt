/*
 * A factory whose create ignores the owner and returns the same listener every time.
 */
package unnamed

class SingleInstanceFactory(listener: Listener.Default) : Listener.Factory {
    val factory: Listener = listener

    override fun create(owner: ListenerOwner): Listener = factory
}
