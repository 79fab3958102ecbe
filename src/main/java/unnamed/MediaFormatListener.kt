/*
 * Callback interface that extends SeekType with a notification carrying the new MediaFormat.
 */
package unnamed

import android.media.MediaFormat

interface MediaFormatListener : SeekType {

    fun onFormatChanged(format: MediaFormat)

}
