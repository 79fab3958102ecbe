/*
 * Opens the QR scanner through its ARouter route and checks both of its input paths. In each,
 * decoding ends with the activity finishing and a result intent that carries the decoded text as
 * "codedContent". The camera test starts the preview by hand, then feeds one synthetic NV21 frame
 * with the code drawn into its luminance plane. The album test saves the code as a PNG and passes
 * it through the picture selector's result listener. Both tests wait for the result with
 * `awaitFinish`, because it does not arrive within the call that supplies the image.
 */
package com.briberex.mimolite.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import social.cyberflow.zapry.R
import java.io.File
import java.time.Duration

/** The QR scanner, opened by its route: reads a code from a camera frame, and from a picture picked in the album. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    /**
     * Each test encodes this text and expects it back unchanged in the result.
     */
    private val link = "https://zapry.example/tribe/invite?code=K7Q2"

    /** The scanner as the app opens it: ARouter's "/zxing/CaptureActivity" from a running screen. */
    private fun openScanner(): CaptureActivity {
        // A plain running activity gives the route a context, and the intent it starts is taken
        // from that activity's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/zxing/CaptureActivity").navigation(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
    }

    /**
     * Encodes the link as a size×size bit matrix; `code[x, y]` is true for a dark module.
     */
    private fun matrix(size: Int) = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size)

    /**
     * Keeps running main-thread tasks every 20 ms until the activity finishes or 10 s pass. On a
     * timeout it returns quietly, so the assertions that follow report the failure.
     */
    private fun awaitFinish(activity: Activity) {
        val until = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aCameraFrameWithACodeEndsTheScanWithItsText() {
        // Registers a back-facing camera at index 0 so the scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = openScanner()
        val surface = activity.findViewById<SurfaceView>(R.id.preview_view)
        val holder = shadowOf(surface).fakeSurfaceHolder
        // The fake surface holder does not call its callbacks itself, so `surfaceCreated` is
        // called by hand to start the camera.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        shadowOf(Looper.getMainLooper()).idle()

        // the camera hands one preview frame (NV21: the luminance plane first) showing the code
        val size = activity.cameraManager!!.cameraResolution!!
        // The code is sized to the shorter side of the preview so that it fits inside the frame.
        val code = matrix(minOf(size.x, size.y))
        // An NV21 frame is width×height luminance bytes plus half that again for chroma; 640×480
        // gives 460800 bytes. Filling every byte with 0xFF makes the frame white.
        val frame = ByteArray(size.x * size.y * 3 / 2) { 0xFF.toByte() }
        // Each dark module sets the luminance byte at row y, column x to 0, which draws the code
        // in the frame's top-left corner.
        for (y in 0 until code.height) for (x in 0 until code.width) if (code[x, y]) frame[y * size.x + x] = 0
        val camera = activity.cameraManager!!.camera!!
        Thread.sleep(200)
        // Hands the frame to the preview callback the scanner registered, as one camera preview
        // frame.
        shadowOf(camera).invokePreviewCallback(frame)
        awaitFinish(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link, shadowOf(activity).resultIntent.getStringExtra("codedContent"))
    }

    @Test
    fun aPicturePickedInTheAlbumIsDecodedToo() {
        val activity = openScanner()
        // A 300-pixel code is drawn into a bitmap of the same size, one pixel per matrix cell.
        val code = matrix(300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Dark cells are opaque black; the others are -1, which is 0xFFFFFFFF, opaque white.
        for (y in 0 until 300) for (x in 0 until 300) bitmap.setPixel(x, y, if (code[x, y]) 0xFF000000.toInt() else -1)
        val file = File(activity.cacheDir, "code.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // the album opens at a tap (PictureSelector ignores taps within 0.8 s of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the album button opens the picture selector, which sets the result listener
        // called below.
        activity.findViewById<android.view.View>(R.id.btn_select_from_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the album hands back the picked picture
        val picked = LocalMedia().apply { realPath = file.path; path = file.path }
        // The listener is given the saved PNG as the single picked picture, as the selector would
        // after a pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        awaitFinish(activity)

        // Only the decoded text is checked here, not the result code.
        assertEquals(link, shadowOf(activity).resultIntent.getStringExtra("codedContent"))
    }
}
