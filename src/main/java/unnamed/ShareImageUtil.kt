/*
 * Makes two kinds of share-card image and shares no state beyond one size constant. createQrBitmap
 * encodes a link into a ZXing bit matrix and paints each module as a black or white pixel.
 * saveViewAsImage draws a laid-out view into a bitmap and writes it as a PNG to the pictures
 * folder. From Android 10 it writes through MediaStore; before that it writes a plain file and
 * asks the media scanner to index it.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream

/** Images of the share card: the QR code of a link, and the card saved to the gallery. */
object ShareImageUtil {

    /**
     * Side in pixels used only when there is no context to read a screen density from.
     */
    private const val QR_SIZE = 480

    /** The QR code of [content], black on white, with [margin] modules of quiet zone; null for no content. */
    fun createQrBitmap(context: Context?, content: String?, margin: Int): Bitmap? {
        if (content.isNullOrEmpty()) return null
        // The QR side is 180 dp in pixels, so at density 2.0 it is 360 px; with a null context or
        // resources it falls back to QR_SIZE.
        val size = context?.resources?.displayMetrics?.density?.let { (180 * it).toInt() } ?: QR_SIZE
        val hints = mapOf(EncodeHintType.MARGIN to margin, EncodeHintType.CHARACTER_SET to "UTF-8")
        // The width and height below are read from the matrix rather than from size, because
        // QRCodeWriter may return a larger matrix than asked for.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Pixels are stored row by row: in a 360-wide matrix, x=5, y=2 lands at index 725.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** Draws [view] as it is laid out and saves it as a PNG named [fileName] in the pictures; false when it fails. */
    fun saveViewAsImage(view: View, fileName: String, context: Context?): Boolean {
        context ?: return false
        // Bitmap.createBitmap throws on a zero size, so a view that has not been laid out yet
        // gives false instead.
        if (view.width <= 0 || view.height <= 0) return false
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // A failed insert returns false; the finally block still recycles the bitmap.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // A null stream gives false; otherwise the result is whether compress succeeded.
                context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            } else {
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName).apply { parentFile?.mkdirs() }
                // The scan broadcast is sent only after a successful compress, so the gallery
                // lists only complete files.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    .also { if (it) context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))) }
            }
        } catch (e: Exception) {
            // Any exception from the storage or file calls ends as a log line and a false result.
            Logger2.log("ShareImageUtil", "save image failed: $e")
            false
        } finally {
            // Runs after every outcome, including the early returns inside try, so the bitmap is
            // freed exactly once.
            bitmap.recycle()
        }
    }
}
