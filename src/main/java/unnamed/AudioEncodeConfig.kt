package unnamed

/** Output audio settings of a compression; -1 keeps the source's value. */
class AudioEncodeConfig(builder: Builder) {
    val sampleRate = builder.sampleRate
    val channelCount = builder.channelCount
    val mimeType = builder.mimeType
    val startTimeUs = builder.startTimeUs

    class Builder {
        var sampleRate = -1
        var channelCount = -1
        var mimeType: String? = null
        var startTimeUs = Long.MIN_VALUE
    }
}
