/*
 * Builds the gallery list from the chat's media messages and opens the shared gallery at the
 * tapped item's index.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.util.GalleryUtils
import com.briberex.mimolite.sdk.im.api.AbsContent

/** Opens the full-screen viewer on a chat's pictures and videos, at the one tapped. */
object MediaPreviewHelper {

    fun openPreview(content: AbsContent.BaseMediaV2Content, view: View, items: List<ChatMessage>) {
        // Non-media messages are dropped; if none are left, the tapped content alone is shown.
        val media = items.mapNotNull { it.content as? AbsContent.BaseMediaV2Content }.ifEmpty { listOf(content) }
        val gallery = ArrayList(media.map { item ->
            val thumb = item.thumbnailRemotePath ?: item.localPath
            if (item is AbsContent.VideoV2Content) GalleryMediaItem.createVideoItem(thumb, item.localPath.ifEmpty { null }, item.remotePath)
            else GalleryMediaItem(thumb.orEmpty(), item.remotePath.ifEmpty { item.localPath }, item.originPath)
        })
        // indexOf gives -1 when content is not in the list; coerceAtLeast turns that into 0, the
        // first item.
        val position = media.indexOf(content).coerceAtLeast(0)
        GalleryUtils.showGallery(view.context, gallery, position, arrayOf(view))
    }
}
