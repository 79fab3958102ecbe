package com.briberex.mimolite.message

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.AppLifecycle

/** The app's way to the home and chat screens: home (where the splash sends a signed-in user: SplashRoutingTest) -> chats tab -> a row -> its chat. */
object AppWay {
    /** [visible]: laid out in a window too (pages of view pagers are made only then). */
    fun home(tab: Int = 0, visible: Boolean = false): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // the app's one lifecycle tracker (top activity, foreground) was registered with the JVM's first Application
        app.registerActivityLifecycleCallbacks(AppLifecycle.get().foregroundTracker())
        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, tab).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().apply { if (visible) visible() }.get()
    }

    /** The chat whose row on the chats tab shows [text]. */
    fun chat(home: HomeActivity, text: String): ConversationActivity = chatScreen(home, text).get()

    /** The chat whose line shows [text], left for the chat of [other] (from home, as from a notification), which closes again: back at the front. */
    fun chatBackFromAnother(text: String, other: String): ConversationActivity {
        val screen = chatScreen(home(), text).pause().stop()
        chatScreen(home(), other).pause().stop().destroy()
        return screen.restart().resume().get()
    }

    /** The same chat, with its lifecycle to drive (to the back and to the front again). */
    fun chatScreen(home: HomeActivity, text: String): ActivityController<ConversationActivity> {
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.contains(text) == true }
        waitUntil("the row of \"$text\"") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row() != null }
        // the chat screen must be declared in the manifest, as on a phone (library screens are not merged here: checked only for this start)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try { row()!!.let { touch(it, it.height / 2f, 500f, 500f) } } finally { shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false) }
        return Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    /** A finger on [view] at height [y]: down at the first of [xs], moving through the others, up at the last. */
    fun touch(view: View, y: Float, vararg xs: Float) {
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(0, i * 20L, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home's mine tab -> account security. */
    fun accountSecurity(): AccountSecurityActivity {
        val home = home(4)
        lateinit var entry: View
        waitUntil("the mine tab") { home.findViewById<View>(R.id.tv_account_security)?.also { entry = it } != null }
        entry.performClick()
        return next(home)
    }

    /** The screen [from] started last, created and shown. */
    /** The chat picker: my friends -> [friend] checked -> done. */
    fun checkFriend(picker: MsgTargetSelectActivity, friend: String) {
        fun rows(list: RecyclerView): List<View> { list.measure(0, 0); list.layout(0, 0, 1080, 2000); return (0 until list.childCount).map { list.getChildAt(it) } }
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val entries = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        val myFriends = picker.getString(R.string.common_my_friend)
        waitUntil("the my-friends entry") { rows(entries).any { myFriends in texts(it) } }
        rows(entries).first { myFriends in texts(it) }.performClick()
        lateinit var friends: RecyclerView
        waitUntil("$friend on the friends page") { picker.findViewById<RecyclerView>(R.id.rv_friend_list)?.also { friends = it }?.let { rows(it).any { r -> friend in texts(r) } } == true }
        rows(friends).first { friend in texts(it) }.findViewById<View>(R.id.iv_avatar).performClick()
        val done = picker.supportFragmentManager.findFragmentById(R.id.fl_fragment_c)!!.requireView().findViewById<TextButtonTitleLayout>(R.id.cl_title).doneButton
        assertTrue("done is enabled with $friend checked", done.isEnabled)
        done.performClick()
    }

    inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()
}
