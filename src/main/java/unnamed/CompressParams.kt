/*
 * A bundle built only through its Builder: the constructor is private and copies each Builder
 * field once at build(), so later Builder changes don't reach a built instance.
 */
package unnamed

import android.os.Handler

/** Everything a [CompressRunnable] needs: task, inputs, output, the handler results are posted on, encode settings. */
class CompressParams private constructor(builder: Builder) {
    val task = builder.task
    val dataSources = builder.dataSources
    val secondaryDataSources = builder.secondaryDataSources
    val sink = builder.sink
    val handler = builder.handler
    val audioConfig = builder.audioConfig
    val videoConfig = builder.videoConfig
    val callback = builder.callback

    class Builder(
        val task: CompressTask,
        val dataSources: List<ByteSource>,
        val secondaryDataSources: List<ByteSource>,
        val sink: FileSink,
        val handler: Handler,
        val audioConfig: AudioEncodeConfig,
        val videoConfig: VideoEncodeConfig,
    ) {
        /**
         * Optional; stays null unless setCallback is called before build().
         */
        var callback: ProgressCollector? = null

        /**
         * Returns the same Builder so calls can be chained.
         */
        fun setCallback(callback: ProgressCollector) = apply { this.callback = callback }

        fun build() = CompressParams(this)
    }
}
