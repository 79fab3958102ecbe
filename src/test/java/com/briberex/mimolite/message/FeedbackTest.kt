package com.briberex.mimolite.message

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendRule
import backend.P04Routes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.briberex.mimolite.message.ui.setting.viewmodel.FeedbackViewModel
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

/** Feedback, opened from its route: the form asks for a description, and a finished upload sends the form. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule val backend = BackendRule()

    private fun open(): FeedbackActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/message/FeedbackActivity").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun submitWantsADescriptionThenThanks() {
        val page = open()
        page.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        assertEquals(page.getString(R.string.feedback_for_faster_resolution), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        page.findViewById<EditText>(R.id.et_desc_content)!!.setText("  crash on send  ")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // past the click debounce
        page.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        assertEquals(page.getString(R.string.feedback_thank_you), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun finishedUploadSendsTheChosenTypeAndTextAndCloses() {
        val page = open()
        page.findViewById<TextView>(R.id.tv_type_content)!!.performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.option_container)!!
        options.getChildAt(2)!!.performClick() // rows and dividers: row 0, divider, row 1 = "report a user"
        assertEquals(page.getString(R.string.feedback_type_report_user), page.findViewById<TextView>(R.id.tv_type_content)!!.text.toString())
        page.findViewById<EditText>(R.id.et_desc_content)!!.setText("spam account")
        page.findViewById<EditText>(R.id.et_mail_content)!!.setText("a@b.c")

        ViewModelProvider(page)[FeedbackViewModel::class.java].mediaUrlsData.value = "[\"https://s3/x.png\"]"
        waitUntil("feedback sent") { page.isFinishing }
        val sent = P04Routes.feedbacks.single()
        assertEquals(listOf("2", "spam account", "a@b.c", "[\"https://s3/x.png\"]"), listOf(sent.type.toString(), sent.desc, sent.email, sent.media))
    }
}
