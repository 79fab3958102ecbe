/*
 * A SeekType that also exposes a Surface and frame bytes paired with an Int.
 */
package unnamed

import android.view.Surface
import java.nio.ByteBuffer

interface FrameSourceSurface : SeekType {
    fun getSurface(): Surface

    fun getFrameData(): Pair<ByteBuffer, Int>
}
