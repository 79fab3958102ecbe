package com.briberex.mimolite.common.widget

import android.content.Intent
import android.os.Looper
import backend.BackendRule
import backend.BackendServer
import com.briberex.mimolite.common.widget.gallery.EmotionLargePreviewActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The large sticker preview: opened with the sticker's address, zoomable, closed by a tap on it. */
@RunWith(RobolectricTestRunner::class)
class EmotionLargePreviewTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun previewIsZoomableAndATapClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmotionLargePreviewActivity::class.java)
            .putExtra("url", BackendServer.baseUrl + "/sticker.gif")
        val activity = Robolectric.buildActivity(EmotionLargePreviewActivity::class.java, intent).setup().get()
        val image = activity.getBinding().imageView
        assertTrue(image.isZoomEnabled && image.options.d)

        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
