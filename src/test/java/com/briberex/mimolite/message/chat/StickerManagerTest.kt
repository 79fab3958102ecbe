/*
 * Runs the sticker flow end to end under Robolectric against the test backend. It seeds una's and
 * vic's stickers and a received sticker message, logs una in and opens the chat from home's list.
 * It then saves vic's sticker through the long-press menu, reaches the sticker manager through the
 * emotion panel's add cell and deletes one sticker. Each started activity is read off a shadow and
 * built by hand from that intent, so the steps must run in this order. Lists are measured and laid
 * out by hand before their rows are counted.
 */
package com.briberex.mimolite.message.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendRule
import backend.BackendServer
import backend.EmojiRoutes
import backend.sendCustom
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.EmotionLargeActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog

/** Large emotions (stickers) in a chat opened from the chats tab: a received sticker's "Add" saves it to mine; the emotion panel's "add" cell opens my sticker manager, where stickers are deleted on the server and the chat's panel follows. */
@RunWith(RobolectricTestRunner::class)
class StickerManagerTest {
    /**
     * JUnit applies this rule around each test, and the emoji routes, custom message and request
     * log used below go through the backend it runs.
     */
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Ends una's IM session after each test, so the next test's login does not find her still
     * signed in.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout gives a 1080x2000 box, so the list binds
     * and attaches its rows. childCount only counts attached rows, so every count in this test
     * goes through this helper first.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    @Test
    fun stickerManagerOpensFromTheChatsEmotionPanelAndDeletesOnTheServer() {
        // Una's own stickers are added s1 then s2. With s9 saved later, the manager is expected to
        // list them newest first: s9, s2, s1.
        EmojiRoutes.add("st-una", "s1", "http://127.0.0.1/s1.png", 100, 100)
        EmojiRoutes.add("st-una", "s2", "http://127.0.0.1/s2.png", 120, 80)
        // Vic owns s9 too, which is the sticker he sends below with the same id, url and 100x100
        // size.
        EmojiRoutes.add("st-vic", "s9", "http://127.0.0.1/s9.png", 100, 100)
        // vic sent una a sticker while she was away
        sendCustom("st-vic", "st-una", CustomMsgEvent.TYPE_LARGE_EMOTION, AbsContent.LargeEmotionContent.from("s9", "http://127.0.0.1/s9.png", 100, 100, "wave"))
        // Una logs in only after the sticker message is queued, so her chat with vic already holds
        // it when opened.
        ChatLogin.loginAs("st-una")

        // home's chats tab -> vic's row -> the chat
        val home = AppWay.home()
        val chats = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // Exactly one row is expected, because vic's chat is una's only conversation in this test.
        ChatLogin.waitFor("vic's row") { laidOut(chats).childCount == 1 }
        chats.getChildAt(0).performClick()
        // The click only records a start on the shadow application. The chat activity is built
        // from that intent two lines down.
        val chatIntent = shadowOf(app).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, chatIntent.component?.className)
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, chatIntent).setup().get()

        // vic's sticker row: its menu's add-to-favourites saves it into una's stickers
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // One row, since the sticker message is the chat's only message.
        ChatLogin.waitFor("the sticker row") { laidOut(rows).childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.cl_main_layout).performLongClick()
        // The long press shows a popup window. Its items list is laid out here so its cells exist
        // as children.
        val menu = laidOut(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.rv_items))
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == "Add" }.performClick()
        // firstOrNull must be s9: the newly saved sticker is expected at the head of una's list on
        // the server.
        ChatLogin.waitFor("the sticker saved") { EmojiRoutes.idsOf("st-una").firstOrNull() == "s9" }

        // the emotion panel's second page: my stickers behind the "add" cell
        chat.findViewById<View>(R.id.emotion_btn).performClick()
        // The panel's first child is cast to ViewPager2, so a different first child throws here.
        // Page 1 is the large-emotion page.
        val pager = chat.findViewById<ViewGroup>(R.id.panel_emotion).getChildAt(0) as ViewPager2
        // Passing false jumps straight to the page with no smooth scroll, so no animation has to
        // finish.
        pager.setCurrentItem(1, false)
        // Each call measures the pager at an exact 1080x800 and lays it out. It then looks in the
        // pager's inner RecyclerView for the holder at adapter position 1 and returns that page's
        // sticker grid, laid out. It returns null while the page or its grid is not bound yet, so
        // the waits below simply retry.
        fun panelGrid(): RecyclerView? {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 800)
            return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.emotion_large_rv)?.let(::laidOut)
        }
        // Four cells: the add cell plus s9, s2 and s1.
        ChatLogin.waitFor("my stickers in the panel") { panelGrid()?.childCount == 4 }
        // Cell 0 is the add cell that starts the sticker manager.
        panelGrid()!!.getChildAt(0).performClick()
        val managerIntent = shadowOf(chat).nextStartedActivity
        assertEquals(EmotionLargeActivity::class.java.name, managerIntent.component?.className)

        // the manager: my stickers, newest first (s9, s2, s1); "manage", pick s2, delete, confirm
        val manager = Robolectric.buildActivity(EmotionLargeActivity::class.java, managerIntent).setup().get()
        val grid = manager.findViewById<RecyclerView>(R.id.emotion_large_rv)
        // Four cells while the title counts three stickers: the grid holds one cell that is not a
        // sticker, ahead of s9, s2 and s1.
        ChatLogin.waitFor("the stickers") { laidOut(grid).childCount == 4 }
        assertEquals("Custom(3)", manager.findViewById<TextView>(R.id.tv_title).text.toString())
        // tv_done puts the grid into selection mode before a sticker is picked.
        manager.findViewById<View>(R.id.tv_done).performClick()
        // Child 2 is s2, counting the extra cell at 0, then s9 at 1.
        laidOut(grid).getChildAt(2).performClick()
        val delete = manager.findViewById<TextView>(R.id.bottom_delete_tv)
        // One picked sticker shows as Delete(1).
        assertEquals("Delete(1)", delete.text.toString())
        delete.performClick()
        // Idling the main looper commits the confirm dialog fragment, so it can be found by its
        // tag on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        (manager.supportFragmentManager.findFragmentByTag("CommonConfirmDialog") as ConfirmDialog).binding.confirmBtn.performClick()

        // Three cells are left: the extra cell plus s9 and s1.
        ChatLogin.waitFor("the sticker gone") { laidOut(grid).childCount == 3 }
        // single also asserts that exactly one DelEmoji request reached the server, and that it
        // named s2.
        assertEquals("s2", BackendServer.requestsTo("/imservice/v1/DelEmoji").single()["emoji_id"])
        assertEquals(listOf("s9", "s1"), EmojiRoutes.idsOf("st-una"))
        // The title count drops from 3 to 2 with the deletion.
        assertEquals("Custom(2)", manager.findViewById<TextView>(R.id.tv_title).text.toString())
        // the chat's panel shows the same list
        ChatLogin.waitFor("the panel following") { panelGrid()?.childCount == 3 }
    }
}
