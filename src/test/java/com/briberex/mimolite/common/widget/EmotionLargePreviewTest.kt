/*
 * Drives the large sticker preview from a received message. One IM user sends a sticker to
 * another, the receiver logs in, and the chat opens from home. A click on the sticker's row must
 * start EmotionLargePreviewActivity with the sticker's address in its url extra. The preview must
 * then allow zoom, fetch the image from the backend again, and finish on a tap. A second test
 * checks that a sticker sent with a 0×0 size and no caption still produces its row.
 */
package com.briberex.mimolite.common.widget

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.sendCustom
import com.briberex.mimolite.common.widget.gallery.EmotionLargePreviewActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** The large sticker preview: a received sticker's row in a chat opened from home opens it with the sticker's address, which it loads; zoomable, closed by a tap. */
@RunWith(RobolectricTestRunner::class)
class EmotionLargePreviewTest {
    @get:Rule val backend = BackendRule()

    /**
     * Ends the IM session that each test's login opened, so it does not carry into the next test.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun aStickerRowOpensItsPreviewWhichATapCloses() {
        val url = BackendServer.baseUrl + "/sticker.gif"
        // Sent before the receiver logs in, so the message is already waiting when the chat opens;
        // the sticker is 100×100 and its address is on the test backend.
        sendCustom("lp-vic", "lp-una", CustomMsgEvent.TYPE_LARGE_EMOTION, AbsContent.LargeEmotionContent.from("lp1", url, 100, 100, "wave"))
        ChatLogin.loginAs("lp-una")
        val chat = AppWay.chat(AppWay.home(), "[Sticker]")

        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // Nothing lays the list out on its own here, so each poll measures it and lays it out at
        // 1080×2000 before counting its rows.
        ChatLogin.waitFor("the sticker row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.childCount == 1 }
        // The row's own thumbnail load has already requested the gif; this count is the baseline
        // that the preview's own fetch must exceed.
        val fetched = backend.server.requestsTo("/sticker.gif").size // by the row itself
        rows.getChildAt(0).findViewById<View>(R.id.cl_main_layout).performClick()
        // peekNextStartedActivity reads the started intent without taking it off the queue.
        val started = shadowOf(chat).peekNextStartedActivity()
        assertEquals(EmotionLargePreviewActivity::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra("url"))

        val preview = AppWay.next<EmotionLargePreviewActivity>(chat)
        val image = preview.getBinding().imageView
        assertTrue(image.isZoomEnabled && image.options.d)
        // The preview's fetch is counted as a new request for the same path beyond the row's.
        ChatLogin.waitFor("the sticker fetched for the preview") { backend.server.requestsTo("/sticker.gif").size > fetched }
        image.performClick()
        // Idles the main looper so the work that the tap queued has run before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aStickerWithoutASizeStillShowsItsRow() {
        // A width and height of 0 and a null caption: the row must still be built from this
        // content.
        sendCustom("lz-vic", "lz-una", CustomMsgEvent.TYPE_LARGE_EMOTION, AbsContent.LargeEmotionContent.from("lz1", BackendServer.baseUrl + "/sticker.gif", 0, 0, null))
        ChatLogin.loginAs("lz-una")
        val rows = AppWay.chat(AppWay.home(), "[Sticker]").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the sticker row") { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.childCount == 1 }
    }
}
