package com.briberex.mimolite.club

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import backend.BackendRule
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.club.ui.webview.DAppFragment
import com.briberex.mimolite.club.ui.webview.DAppMoreDialog
import com.briberex.mimolite.common.entity.DApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R

/** The DApp page's "more" sheet (opened with the extras DAppBrowserActivity.launch gives): copy the DApp's link. */
@RunWith(RobolectricTestRunner::class)
class DAppMenuTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun copyLinkPutsTheDAppsAddressOnTheClipboard() {
        val app = DApp(id = "7", dappId = "7", dappName = "Swap", dappUrl = "https://swap.example", tribeId = "c1")
        val intent = Intent(RuntimeEnvironment.getApplication(), DAppBrowserActivity::class.java).putExtra("app", app).putExtra("tribeId", "c1")
        val page = Robolectric.buildActivity(DAppBrowserActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<DAppFragment>().single()
        fragment.binding.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragment.childFragmentManager.fragments.filterIsInstance<DAppMoreDialog>().single()
        menu.requireView().findViewById<android.view.View>(R.id.iv_link).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://swap.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(page.getString(R.string.qrcode_has_copyed), ShadowToast.getTextOfLatestToast().toString())
    }
}
