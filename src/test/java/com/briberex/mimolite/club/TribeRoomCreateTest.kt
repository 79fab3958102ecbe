/*
 * Drives the club's create-room flows through Robolectric activities and checks which rooms the
 * backend then holds for the club. The @Before step signs ann in and creates a club through
 * TribeRoutes, keeping its id in clubId. Each test then reads the club's channels back as name and
 * type pairs through rooms(). The chat-room test also rebuilds the home activity from saved state
 * to check that the sheet returns. The app-room tests go through AppRoomManagerActivity, either
 * tapping a listed recommended app or handing a CreateAppRoomActivity result back to it.
 */
package com.briberex.mimolite.club

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.AccountRoutes
import backend.BackendRule
import backend.CommunityRoutes
import backend.TribeRoutes
import backend.signIn
import backend.waitUntil
import com.briberex.mimolite.club.ui.AppRoomManagerActivity
import com.briberex.mimolite.club.ui.CreateAppRoomActivity
import com.briberex.mimolite.club.ui.CreateNormalRoomActivity
import com.briberex.mimolite.club.widget.CreateRoomDialog
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.google.gson.JsonParser
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import social.cyberflow.zapry.R

/**
 * Creating rooms in a club group from the club panel's "create room" sheet (home -> tribe tab -> club
 * page -> panel): a chat room by name, and an app room from the app-room page's recommended apps (the DApp
 * directory) or from a custom app made there.
 * The backend stand-in keeps the rooms.
 */
@RunWith(RobolectricTestRunner::class)
class TribeRoomCreateTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var clubId: String

    @Before
    fun club() {
        // (signed in: a picked logo is uploaded with the account's storage token)
        val ann = signIn(AccountRoutes.addAccount("ann", "pw"), "s-ann").userId
        // Parses the JSON string that TribeRoutes.handle returns and takes data.id, with ann as
        // the creating user. A response without a data object holding an id makes this chain
        // throw.
        clubId = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), ann))
            .asJsonObject.getAsJsonObject("data").get("id").asString
    }

    /**
     * Gives the name and type string of each of the club's channels, in channel order; the !!
     * fails the test if the club is missing. A new club already has general of type "0", so every
     * assertion below expects it first.
     */
    private fun rooms() = TribeRoutes.clubs[clubId]!!.channels.map { it.name to it.type }

    @Test
    fun chatRoomIsCreatedByName() {
        // the home is rebuilt from its saved state (a rotation) while the panel's sheet is up: the sheet comes back for the club
        val (page, panel) = ClubWay.panel()
        // The panel's dialog must already be up. Clicking ll_create_room opens CreateRoomDialog as
        // a child fragment of the club page, under the tag that the wait looks for.
        panel.dialog!!.findViewById<View>(R.id.ll_create_room).performClick()
        waitUntil("create room sheet") { page.childFragmentManager.findFragmentByTag("CreateRoomDialog")?.view != null }
        // Saves the page activity's state into a bundle, the step taken before a rotation, so the
        // sheet's fragment state is included in it.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(page.requireActivity(), it) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, page.requireActivity().intent)
        val sheets = mutableListOf<String>()
        // The callback is registered before setup, so it sees the fragments restored from the
        // bundle. The true argument also covers child fragment managers, where the sheet lives.
        home.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, saved: Bundle?) { if (f is CreateRoomDialog) sheets += f.tribeId }
        }, true)
        home.setup(state)
        // Exactly one sheet is recreated, and it carries this club's id.
        assertEquals(listOf(clubId), sheets)

        // The form is built from the intent that ClubWay.createRoom gives for the chat-room entry.
        val form = Robolectric.buildActivity(CreateNormalRoomActivity::class.java, ClubWay.createRoom(R.id.cl_common_room)).setup().get()
        form.binding!!.btnCreateRoom.performClick()
        val hint = form.getString(R.string.tribe_room_enter_room_name)
        // An empty name shows a toast with the enter-name hint, and the club still has only
        // general.
        waitUntil("empty name refused") { ShadowToast.getTextOfLatestToast() == hint }
        assertEquals(listOf("general" to "0"), rooms())

        form.binding!!.edtRoomName.setText("Lobby")
        // Moves the main looper's clock on by one second, so the second click does not come right
        // after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.binding!!.btnCreateRoom.performClick()
        // The form finishing marks that the create call is done. The new room is appended after
        // general.
        waitUntil("room created") { form.isFinishing }
        assertEquals(listOf("general" to "0", "Lobby" to "0"), rooms())
    }

    @Test
    fun aRecommendedAppFromTheDirectoryBecomesAnAppRoom() {
        // Registers one recommended app, so the page's list has exactly one row. Its name and link
        // are what the new room must carry.
        CommunityRoutes.recommendedDApps().add(CommunityRoutes.RecommendedDApp("d7", "Uniswap", "", "swap tokens", "https://uni.example"))
        val page = Robolectric.buildActivity(AppRoomManagerActivity::class.java, ClubWay.createRoom(R.id.cl_app_room)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recommend_app)
        // childCount counts the rows attached to the list, so 1 means the single registered app is
        // showing.
        waitUntil("the directory's app listed") { list.childCount == 1 }
        assertEquals("Uniswap", list.getChildAt(0).findViewById<TextView>(R.id.tv_app_name).text.toString())
        // tv_set on the row creates the room from that app. The room is stored with type "2", and
        // its dappUrl is the app's link.
        list.getChildAt(0).findViewById<View>(R.id.tv_set).performClick()
        waitUntil("app room created") { rooms().size == 2 }
        assertEquals(listOf("general" to "0", "Uniswap" to "2"), rooms())
        assertEquals("https://uni.example", TribeRoutes.clubs[clubId]!!.channels.last().dappUrl)
    }

    @Test
    fun customAppBecomesAnAppRoom() {
        // This page is the app-room entry's target. Its create button starts the form for a
        // result.
        val page = Robolectric.buildActivity(AppRoomManagerActivity::class.java, ClubWay.createRoom(R.id.cl_app_room)).setup().get()
        page.findViewById<View>(R.id.btn_create_app_room).performClick()
        // The recorded request gives both the form's starting intent and the request that the
        // result is later matched against.
        val create = shadowOf(page).nextStartedActivityForResult
        val form = Robolectric.buildActivity(CreateAppRoomActivity::class.java, create.intent).setup().get()
        form.findViewById<EditText>(R.id.edt_app_name).setText("Swap")
        // The URL is buried among other words. The dappUrl asserted below is the bare URL, so the
        // form takes it out of the text.
        form.findViewById<EditText>(R.id.edt_app_link).setText("open https://swap.example now")
        // a logo is picked; the picker opened again and cancelled keeps it
        val logo = File.createTempFile("logo", ".png").apply { writeBytes(ByteArray(1500) { it.toByte() }) }
        // The first pass hands the picker a LocalMedia for the temp file, and the second pass
        // cancels. The saved icon must still come from the first pick.
        for (picked in listOf(true, false)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the picker's click debounce
            form.findViewById<View>(R.id.iv_app_icon).performClick()
            // Read after each click, so it is the listener set up by that opening of the picker.
            val picker = SelectorProviders.getInstance().selectorConfig.onResultCallListener
            if (picked) picker.onResult(arrayListOf(LocalMedia().apply { path = logo.path; realPath = logo.path; mimeType = "image/png" })) else picker.onCancel()
        }
        form.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("app saved") { form.isFinishing }

        // Hands the form's result intent back to the app-room page as RESULT_OK for the original
        // request. This makes the page create the room and finish.
        shadowOf(page).receiveResult(create.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        waitUntil("app room created") { page.isFinishing }
        assertEquals(listOf("general" to "0", "Swap" to "2"), rooms())
        assertEquals("https://swap.example", TribeRoutes.clubs[clubId]!!.channels.last().dappUrl)
        // The storage holds exactly one object, the uploaded logo. The room's icon must end with
        // the last path segment of that object's key.
        assertTrue(TribeRoutes.clubs[clubId]!!.channels.last().icon.endsWith(AccountRoutes.S3.objects.keys.single().substringAfterLast('/')))
    }
}
