/*
 * Stores whatever setChannel receives; getChannel throws UninitializedPropertyAccessException
 * until one is set, and release does nothing.
 */
package unnamed

abstract class ChannelHolder<D, C : SeekType> : RenderStage<D, C, D, C> {
    @JvmField
    var channel: C? = null

    final override fun setChannel(next: C) {
        this.channel = next
    }

    final override fun getChannel(): C {
        val channel = this.channel
            ?: throw UninitializedPropertyAccessException("lateinit property channel has not been initialized")
        return channel
    }

    final override fun release() {
    }
}
