/*
 * Robolectric tests of the feedback form. In the first test the page is opened straight from its
 * ARouter route, and submitting an empty form is refused. In the second test a signed-in user
 * reaches the page from home's Mine tab, picks a type, fills in the text fields and attaches a
 * picture through the picture selector's result listener. Submitting then waits for the page to
 * close. The test checks what ContactRoutes recorded and that the sent media URL matches the one
 * object stored in AccountRoutes.S3.
 */
package com.briberex.mimolite.message

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.AccountRoutes
import backend.ContactRoutes
import backend.signIn
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import org.json.JSONArray
import java.io.File

/** Feedback: the form asks for a description; from the Mine tab, submit uploads the picked picture and sends the form, then thanks and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * A fresh BackendRule per test, so ContactRoutes.feedbacks starts out with no entries in both
     * tests.
     */
    @get:Rule val backend = BackendRule()

    /**
     * The route is started through the application context, so the intent is read from the
     * application's shadow after the looper has run the navigation.
     */
    private fun open(): FeedbackActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/message/FeedbackActivity").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun submitWantsADescription() {
        val page = open()
        // Submit is pressed with no description typed.
        page.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        assertEquals(page.getString(R.string.feedback_for_faster_resolution), ShadowToast.getTextOfLatestToast())
        // The refusal keeps the page open and sends nothing to the backend.
        assertFalse(page.isFinishing)
        assertTrue(ContactRoutes.feedbacks.isEmpty())
    }

    @Test
    fun submitFromTheMineTabUploadsThePictureSendsTheFormAndThanks() {
        // The account Fay is created and signed in before home is opened.
        signIn(AccountRoutes.addAccount("fb@mail.test", "pw", nick = "Fay"), "s-fay", profile = true)
        // home -> Mine tab -> feedback
        val home = AppWay.home(4)
        home.findViewById<View>(R.id.tv_mine_feedback)!!.performClick()
        // next() builds and sets up the screen that home started last, here the feedback page.
        val page = AppWay.next<FeedbackActivity>(home)
        page.findViewById<TextView>(R.id.tv_type_content)!!.performClick()
        // The latest dialog is the type chooser that the tap just opened.
        val options = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.option_container)!!
        options.getChildAt(2)!!.performClick() // rows and dividers: row 0, divider, row 1 = "report a user"
        // The chosen option's label replaces the type field's text.
        assertEquals(page.getString(R.string.feedback_type_report_user), page.findViewById<TextView>(R.id.tv_type_content)!!.text.toString())
        page.findViewById<EditText>(R.id.et_desc_content)!!.setText("spam account")
        page.findViewById<EditText>(R.id.et_mail_content)!!.setText("a@b.c")

        // the add tile opens the picker; a picked picture joins the form
        val picture = File.createTempFile("shot", ".png").apply { writeBytes(ByteArray(1500) { it.toByte() }) }
        // lastClickTime is a static field (set with a null receiver). Setting it to 0 keeps the
        // picture library's double-click guard from swallowing the tile click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val media = page.findViewById<RecyclerView>(R.id.rv_media)!!
        // Without a layout the RecyclerView has no child views, and getChildAt(0) would return
        // null.
        media.measure(0, 0); media.layout(0, 0, 1080, 400)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // past the click debounce
        // The first child is the add tile, which opens the picker.
        media.getChildAt(0)!!.performClick()
        // The pick is delivered straight to the selector's result listener, as the picker would do
        // on return: one PNG whose path and realPath both point at the temp file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/png" }))

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // past the click debounce
        // Submit is pressed again after the debounce window, now with a description and a picture.
        page.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        // The page finishes only after the upload and the form send are done.
        waitUntil("feedback sent") { page.isFinishing }
        assertEquals(page.getString(R.string.feedback_thank_you), ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one feedback reached the backend.
        val sent = ContactRoutes.feedbacks.single()
        // The report-user option picked above is sent as type 2, together with the typed
        // description and mail.
        assertEquals(listOf("2", "spam account", "a@b.c"), listOf(sent.type.toString(), sent.desc, sent.email))
        // The media field is a JSON array string, and its first entry is the picture's URL.
        val url = JSONArray(sent.media).getString(0)
        // The URL must end with the last path segment of the single stored object key. For
        // example, key a/b/x.png requires a URL ending in x.png; single() also fails if there was
        // more than one upload.
        assertTrue(url, url.endsWith(AccountRoutes.S3.objects.keys.single().substringAfterLast('/')))
    }
}
