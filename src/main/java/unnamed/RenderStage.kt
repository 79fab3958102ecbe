package unnamed

/**
 * One stage of a media pipeline: reads Input from its own channel, hands Output on to the next stage's channel.
 */
interface RenderStage<Input, InputChannel : SeekType, Output, OutputChannel : SeekType> {
    /** The channel this stage is fed through. */
    fun getChannel(): InputChannel

    /** Links this stage to the next one's channel. */
    fun setChannel(next: OutputChannel)

    /** Frees what the stage holds. */
    fun release()
}
