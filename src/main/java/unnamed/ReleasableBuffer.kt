package unnamed

import java.nio.ByteBuffer

/**
 * Holds a [buffer] together with the callback that releases it.
 */
internal open class ReleasableBuffer(
    val buffer: ByteBuffer,
    val offset: Long,
    val onRelease: (render: Boolean) -> Unit,
)
