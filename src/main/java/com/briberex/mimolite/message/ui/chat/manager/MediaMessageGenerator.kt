/*
 * Builds outgoing image and video messages from local file URIs and stores them before returning
 * them. Each generator takes the file path from the Uri, runs the Base64 encoding on
 * CoroutineConfig.DefaultScope and computes a height/width ratio from the decoded bounds. It then
 * has IMManager's codec create the message, marks it INPROGRESS and inserts it through IMManager's
 * api. For video, a JPEG thumbnail is written next to the video first, because the encoding and
 * the ratio are both read from that thumbnail file.
 */
package com.briberex.mimolite.message.ui.chat.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.Catching
import unnamed.ImageUtil
import unnamed.Logger2
import unnamed.ThumbnailHelper

class MediaMessageGenerator {
    suspend fun generateImageV2Message(type: ConversationType, to: String, uri: Uri, previewImage: Boolean): AbsMessage? {
        // Uri.path is used directly as a filesystem path, and a Uri without a path gives an empty
        // string that every later file read receives.
        var realPath = uri.path ?: ""
        Logger2.info("MediaMessageGenerator", "sendImageV2Message image path:$realPath")

        // Encoding runs off the caller's context, and a null result returns before any message is
        // built or stored.
        val b64 = withContext(CoroutineConfig.DefaultScope) {
            ImageUtil.encodeImageBase64(realPath)
        }
        if (b64 == null) {
            Logger2.error("MediaMessageGenerator", "b64 error")
            return null
        }

        // read only the image bounds to get the height/width ratio
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(realPath, options)
        val width = options.outWidth
        val height = options.outHeight

        val size = Point(width, height)
        val desFormat = "%.3f"
        // Ratio is height over width, so a 1920x1080 image gives "0.562". Formatting uses
        // Locale.US, so the decimal separator is always a dot. If the bounds decode
        // fails, outWidth stays -1 and the ratio is not meaningful.
        val sizeScale = String.format(Locale.US, desFormat, (size.y * 1.0f / size.x))

        // build message
        val message = IMManager.instance.codec.createImageV2SendMessage(
            "",
            b64,
            "",
            sizeScale,
            if (previewImage) "" else null,
            realPath,
            to,
            type)
        // The ratio string already given to the codec is also set on the message through the
        // compat setter.
        message.setMediaSizeRateCompat(sizeScale)
        message.status = MsgStatus.INPROGRESS

        // The status is set before insertion, so the stored message starts as INPROGRESS and the
        // caller gets the same instance that was inserted.
        IMManager.instance.api.insertMessage(message)
        return message
    }

    suspend fun generateVideoV2Message(type: ConversationType, to:String, uri: Uri):AbsMessage? {
        val realPath = uri.path ?: ""
        val firstFrame: Bitmap? = withContext(CoroutineConfig.DefaultScope) {
            // On API 29 and above a frame is requested at 512x384 through ThumbnailHelper; older
            // versions fall back to MediaStore's MINI_KIND thumbnail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThumbnailHelper.extractFrame(File(realPath), Size(512, 384))
            } else
                ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Video.Thumbnails.MINI_KIND)
        }

        if (firstFrame == null) {
            Logger2.error("MediaMessageGenerator", "cannot get firstFrame")
            return null
        }

        // save the first frame as a JPEG thumbnail next to the video
        var videoThumbnailPath = AbsContent.VideoV2Content.getVideoThumbnailPath(realPath)
        withContext(CoroutineConfig.DefaultScope) {
            val file = File(videoThumbnailPath)

            // The frame is written as JPEG at quality 100, and an IOException is only logged, so
            // the method goes on to encode whatever is at the thumbnail path.
            try {
                val fileOut = FileOutputStream(file)
                fileOut.use {
                    firstFrame.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)
                    fileOut.flush()
                    fileOut.close()
                }
            } catch (e: IOException) {
                Logger2.error("ImageUtil", Catching.getStackTraceString(e))
            }
        }

        // The file on disk is encoded, not the bitmap in memory, so the write above has to
        // complete first.
        val b64 = withContext(CoroutineConfig.DefaultScope) {
            ImageUtil.encodeImageBase64(videoThumbnailPath)
        }
        if (b64 == null) {
            Logger2.error("MediaMessageGenerator", "b64 error")
            return null
        }

        // read only the thumbnail bounds to get the height/width ratio
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(videoThumbnailPath, options)
        // The bounds come from the thumbnail rather than the video, so a 512x384 thumbnail gives a
        // ratio of "0.750".
        var size = Point(options.outWidth, options.outHeight)
        val desFormat = "%.3f"
        val sizeScale = String.format(desFormat, (size.y * 1.0f / size.x))


        // The byte length is read from disk here, and File.length() returns 0 when the file does
        // not exist.
        val videoFile = File(realPath)
        val message = IMManager.instance.codec.createVideoV2SendMessage(
            "",
            b64,
            "",
            sizeScale,
            realPath,
            realPath,
            videoFile.length(),
            to,
            type)
        message.setMediaSizeRateCompat(sizeScale)
        message.status = MsgStatus.INPROGRESS
        IMManager.instance.api.insertMessage(message)

        return message
    }
}
