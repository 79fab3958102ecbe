/*
 * Prepares images for sending and saving. getScaledImage leaves small files alone; otherwise it
 * runs decodeSampledBitmap, which downsamples toward the requested bounds and applies the EXIF
 * rotation from getExifRotation, then compressToJpegBytes, which searches JPEG quality and then
 * shrinks pixel dimensions until the bytes fit a limit. encodeImageBase64 runs the same
 * decode-and-compress path with a tiny target and returns a Base64 string. saveToGallery copies a
 * file into DCIM under the app's package name, by direct file write before Android Q and through
 * MediaStore from Q on.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLConnection
import java.lang.Math.round
import unnamed.Logger2.d
import unnamed.Logger2.e
import unnamed.Logger2.i
import kotlin.math.sqrt

object ImageUtil {

    private fun log(message: String) = Logger2.d("ImageUtil", message)

    /**
     * Returns JPEG bytes under maxLength where it can. It tries full quality first, then a
     * six-step binary search over quality aiming for 90 to 100 percent of the limit, then repeated
     * downscaling at the last tried quality. It recycles only the bitmaps it creates itself. The
     * inline use closes the stream even on the early returns.
     */
    fun compressToJpegBytes(maxLength: Int, bitmap: Bitmap): ByteArray {
        return ByteArrayOutputStream().use { os ->
            var result: ByteArray

            val passMaxLength = maxLength * 0.90f     // results below this count as too low quality
            AppLogger.d("ImageUtil", "compressBitmapToJpegBytes maxLength=$maxLength 90%=${passMaxLength}")

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            result = os.toByteArray()

            AppLogger.d("ImageUtil", "compressBitmapToJpegBytes 100% ${result.size}")

            // An image already under the limit at full quality is returned without any quality
            // loss.
            if (result.size < maxLength) {
                return result
            }

            var minQuality = 0
            var maxQuality = 100
            var quality = maxQuality

            // Each step halves the quality range. For example, if 50 is too big, 25 is tried next;
            // if 25 is then too small, 38 (the rounding of 37.5) follows. After six steps the
            // window is about two quality points wide.
            for (step in 0 until 6) {
                quality = Math.round((minQuality + maxQuality) / 2.0f)
                os.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
                result = os.toByteArray()

                if (result.size < passMaxLength) {

                    AppLogger.d("ImageUtil", "compressBitmapToJpegBytes $step) ${quality}% quality too low ${result.size}")

                    minQuality = quality

                } else if (result.size > maxLength) {

                    AppLogger.d("ImageUtil", "compressBitmapToJpegBytes $step) ${quality}% file not small enough ${result.size}")

                    maxQuality = quality

                } else {

                    AppLogger.d("ImageUtil", "compressBitmapToJpegBytes $step) ${quality}% file fits ${result.size}")

                    break
                }
            }

            // A result under the limit is accepted here, whether the search found a fit or ended
            // below 90 percent. Only a result over the limit, or exactly equal to it, goes on to
            // size reduction.
            if (result.size < maxLength) {

                AppLogger.d("ImageUtil", "compressBitmapToJpegBytes ok by quality, size=${result.size}")

                return result
            }

            // Scaling starts from a decode of the last JPEG, not from the caller's bitmap, so the
            // caller's bitmap is left unchanged.
            var bitmap2 = BitmapFactory.decodeByteArray(result, 0, result.size)

            AppLogger.d("ImageUtil", "compressBitmapToJpegBytes start compress by size, ${bitmap2.width}" +
                    "/${bitmap2.height} ${result.size}")

            var lastSize  = 0

            // Comparing with lastSize stops the loop once a pass no longer changes the byte count,
            // so it cannot spin forever.
            while (result.size > maxLength && result.size != lastSize) {

                lastSize = result.size

                val ratio: Float = maxLength / result.size.toFloat()     // ratio = scale pow

                // Byte size tracks pixel area, so each side is scaled by the square root of the
                // ratio. With maxLength 100000 and 160000 bytes, the ratio is 0.625 and the factor
                // about 0.79, so 1000x800 becomes 790x632.
                val width = (bitmap2.width * sqrt(ratio)).toInt()
                val height = (bitmap2.height * sqrt(ratio)).toInt()
                val temp = Bitmap.createScaledBitmap(bitmap2, width, height, true)

                if (!bitmap2.isRecycled) {
                    bitmap2.recycle()
                }
                bitmap2 = temp

                os.reset()
                bitmap2.compress(Bitmap.CompressFormat.JPEG, quality, os)
                result = os.toByteArray()

                AppLogger.d("ImageUtil", "compressBitmapToJpegBytes compress ${width}/${height} size:${result.size}" +
                        " ratio=$ratio")
            }

            if (!bitmap2.isRecycled) {
                bitmap2.recycle()
            }

            AppLogger.d("ImageUtil", "compressBitmapToJpegBytes ok by size ${result.size}")

            result
        }
    }

    /**
     * Decodes the file scaled down toward reqWidth x reqHeight and turned upright according to
     * EXIF. A bounds-only pass reads the size first. For a missing or unreadable file that size
     * stays at -1, so sample stays 1, and the null result of the real decode throws IOException.
     */
    fun decodeSampledBitmap(
        path: String?,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(path, options)
        val rotation = getExifRotation(path)
        // Width and height are swapped for sideways images so that they are compared with the
        // request in the orientation the image will be shown.
        if (rotation == 90 || rotation == 270) {
            val temp = options.outHeight
            options.outHeight = options.outWidth
            options.outWidth = temp
        }

        var sample = 1
        val imgHeight = options.outHeight
        val imgWidth = options.outWidth

        if (imgHeight > reqHeight ||
            imgWidth > reqWidth
        ) {

            // The larger of the two rounded ratios is used, so both sides fit the request. A
            // 3000x4000 upright image against 25x25 gives 120 and 160, so 160; the decoder then
            // rounds this down to a power of two, 128.
            sample = Math.round(imgHeight / reqHeight.toFloat())
            val sample2: Int = Math.round(imgWidth / reqWidth.toFloat())
            if (sample < sample2) {
                sample = sample2
            }
        }

        AppLogger.i("ImageUtil", "decode ${reqWidth}/${reqHeight} -> ${options.outWidth}/${options.outHeight} sample=$sample")

        options.inSampleSize = sample
        options.inJustDecodeBounds = false

        var bitmap = BitmapFactory.decodeFile(path, options)
            ?: throw IOException("decode failed: $path")

        val rotate = getExifRotation(path)
        // A failed decode throws above instead of returning null through a non-null return type.
        if (bitmap != null && rotate != 0) {
            // The rotated copy is made with filtering and the unrotated bitmap is recycled, so
            // only the returned bitmap remains.
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            val temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            bitmap = temp
        }

        return bitmap
    }


    /**
     * Returns a path to upload. It returns the original path when the file is missing, already
     * within maxFileSize, or when decoding, compressing or writing fails. Otherwise it returns the
     * path of a new temporary JPEG in the media-for-send storage directory.
     */
    fun getScaledImage(imagePath: String, maxFileSize: Long, maxDstImageSize: Size): String {
        val file = File(imagePath)
        if (!file.exists()) {
            AppLogger.e("ImageUtil", "getScaledImage file not exists $imagePath")
            return imagePath
        }
        val length = file.length()
        AppLogger.i("ImageUtil", "getScaledImage fileSize=$length")
        if (length <= maxFileSize) {
            AppLogger.i("ImageUtil", "getScaledImage use original file")
            return imagePath
        }

        try {
            val bitmap = decodeSampledBitmap(imagePath, maxDstImageSize.width, maxDstImageSize.height)
            val bitmapBytes = compressToJpegBytes(maxFileSize.toInt(), bitmap)
            val storageDir = StorageManager.getInstance().getStorageDir(StoragePath.MediaForSend)
            val picFile = StorageManager.createTempFile(storageDir, "image", "jpg")

            try {
                picFile.outputStream().use { fos ->
                    fos.write(bitmapBytes)
                }
            } catch (e: Exception) {
                AppLogger.e("ImageUtil", Catching.stackTraceOf(e))
                AppLogger.d("ImageUtil", "compressed")
                return imagePath
            }

            AppLogger.i("ImageUtil", "getScaledImage: bytes:" + picFile.length() + " " + picFile.absolutePath)
            return picFile.absolutePath
        } catch (e: Exception) {
            AppLogger.e("ImageUtil", Catching.stackTraceOf(e))
            AppLogger.d("ImageUtil", "compressed")
        }

        return imagePath
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees 0, 90, 180 or 270. Any other orientation
     * value, or an IOException while reading, yields 0.
     */
    fun getExifRotation(path: String?): Int {
        var result = 0
        try {
            val exif = path?.let { ExifInterface(it) }
            val orientation = exif!!.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                result = 90
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                result = 180
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                result = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }


    @Suppress("NAME_SHADOWING")
    fun saveToGallery(src: File, isVideo: Boolean): Boolean {
        val appName = ActivityUtil.getContext().getPackageName()

        // The name is the current time in milliseconds plus an extension. A source whose name maps
        // to a known content type keeps its own extension, so photo.jpg gives <millis>.jpg;
        // otherwise videos get .mp4 and everything else gets .png.
        val fileName = buildString {
            append(System.currentTimeMillis().toString())
            URLConnection.getFileNameMap().getContentTypeFor(src.name)
                ?.let {

                    append(".")
                    append(src.name.substringAfterLast('.', ""))

                } ?: run {
                    if (isVideo) {
                        append(".mp4")
                    } else {
                        append(".png")
                    }
                }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val externalPath: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val dest: File = File(externalPath, "$appName/$fileName")
            dest.parentFile?.mkdirs()

            // Any IOException, whether from opening the destination or during the copy, reaches
            // the outer catch, which deletes the partial file and returns false.
            try {
                BufferedOutputStream(
                    FileOutputStream(dest)
                ).use { fos ->

                    try {
                        FileInputStream(src).use { inputStream ->
                            val bufferSize = 1024 * 1024
                            val buffer = ByteArray(bufferSize)
                            var l: Int
                            while (inputStream.read(buffer).also { l = it } != -1) {
                                fos.write(buffer, 0, l)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        throw e
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                dest.delete()
                return false
            }

            // The broadcast is sent only when the copy above succeeded.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.setData(Uri.parse("file://" + dest.absolutePath))
            ActivityUtil.getContext().sendBroadcast(intent)

        } else {

            val contentValues = ContentValues()

            var collection: Uri? = null

            if (isVideo) {
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
                collection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Video.Media.INTERNAL_CONTENT_URI
                }
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/$appName")
            } else {
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                collection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/$appName")
            }

            // The row is inserted as pending, which hides it from other apps while the bytes are
            // copied; it is set back to 0 only after the copy finishes.
            contentValues.put(MediaStore.Audio.Media.IS_PENDING, 1)

            collection?.let {
                val item = ActivityUtil.getContext().contentResolver.insert(it, contentValues)

                if (item == null) {
                    return false
                }

                var os: OutputStream? = null
                try {
                    os = ActivityUtil.getContext().contentResolver.openOutputStream(item)

                    FileInputStream(src).use { inputStream ->
                        val bufferSize = 1024 * 1024
                        val buffer = ByteArray(bufferSize)
                        var l: Int
                        while (inputStream.read(buffer).also { l = it } != -1) {
                            os?.write(buffer, 0, l)
                        }
                    }

                    contentValues.clear()
                    contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)

                    ActivityUtil.getContext().contentResolver.update(item, contentValues, null, null)

                } catch (e: Exception) {
                    // On any failure the inserted row is deleted, so no empty or partial entry is
                    // left in the gallery.
                    ActivityUtil.getContext().contentResolver.delete(item, null, null)
                    e.printStackTrace()
                    return false

                } finally {
                    // Closing in finally with its own catch keeps a close error from replacing the
                    // method's result.
                    os?.run {
                        try {
                            close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * Builds a small Base64 preview: the image is decoded toward 25x25, compressed under 1536
     * bytes and encoded without line breaks. A missing file or a failed decode returns null.
     */
    fun encodeImageBase64(imagePath: String): String? {
        if (!File(imagePath).exists()) {
            return null
        }
        val picBitmap: Bitmap = try {
            decodeSampledBitmap(imagePath, 25, 25)
        } catch (e: Exception) {
            AppLogger.e("ImageUtil", Catching.stackTraceOf(e))
            return null
        }
        val bytes: ByteArray = compressToJpegBytes(1536, picBitmap)
        val result = Base64.encodeToString(bytes, Base64.NO_WRAP)

        AppLogger.i("ImageUtil", "scaleTo1500Bytes b64:" + result.length)
        return result
    }



}
