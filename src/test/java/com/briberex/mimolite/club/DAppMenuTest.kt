package com.briberex.mimolite.club

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import backend.BackendRule
import backend.TribeRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.club.ui.webview.DAppFragment
import com.briberex.mimolite.club.ui.webview.DAppMoreDialog
import com.briberex.mimolite.message.AppWay
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import java.time.Duration
import unnamed.ConfigPreference

/** An app room's DApp page (home -> tribe tab -> club page -> the app room): its title and URL, and its "more" sheet: copy the link. */
@RunWith(RobolectricTestRunner::class)
class DAppMenuTest {
    @get:Rule
    val backend = BackendRule()

    private val chain get() = ARouter.getInstance().navigation(ChainService::class.java)

    @After
    fun noWallet() = chain.savePrivateKey("")

    @Test
    fun copyLinkPutsTheDAppsAddressOnTheClipboard() {
        ConfigPreference.put("user_id", "ann", false)
        val clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), "ann"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        TribeRoutes.handle("/club/channel/create", mapOf("tb_mid" to clubId, "name" to "Swap", "type" to "2",
            "dapp_name" to "Swap", "dapp_url" to "https://swap.example"), "ann")
        val (home, _, row) = ClubWay.room("Swap")
        chain.savePrivateKey("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318") // a user with a wallet: the DApp opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the app's 500 ms repeated-tap guard
        row()!!.performClick()
        waitUntil("the DApp page opens") { shadowOf(home).peekNextStartedActivity() != null }
        val page = AppWay.next<DAppBrowserActivity>(home)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<DAppFragment>().single()
        assertEquals("Swap", fragment.binding.title.text.toString())
        assertEquals("https://swap.example", shadowOf(fragment.webView).lastLoadedUrl)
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
