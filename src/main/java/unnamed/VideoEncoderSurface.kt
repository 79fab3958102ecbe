/*
 * Configures an encoder from a track's MediaFormat and creates an input Surface from one.
 */
package unnamed

import android.media.MediaFormat
import android.view.Surface

internal interface VideoEncoderSurface : SeekType {

    fun configure(trackFormat: MediaFormat)

    /**
     * 创建编码器的输入 Surface
     */
    fun createInputSurface(trackFormat: MediaFormat): Surface

}
