package com.briberex.mimolite.community

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.P07Routes
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.community.ui.search.AllSearchResultFragment
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity
import com.briberex.mimolite.community.ui.search.SearchResultActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** Search as the tribe tab's search button opens it: the route, a keyword, the results the backend found. */
@RunWith(RobolectricTestRunner::class)
class CommunitySearchTest {

    @get:Rule
    val backend = BackendRule()

    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun searchingAKeywordListsTheMatchingTopicAndClub() {
        P07Routes.addTopic(P07Routes.me(), "Coffee beans from Kenya", "a light roast")
        P07Routes.addTopic(P07Routes.me(), "Chess openings", "the Sicilian")
        P07Routes.addTribe("t9", "Coffee club")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/community/PrepareSearchActivity").navigation(host)
        val prepare = Robolectric.buildActivity(PrepareSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val input = prepare.findViewById<EditText>(R.id.et_search)
        input.setText("coffee")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val screen = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(prepare).nextStartedActivity).setup().visible().get()

        val list = { screen.supportFragmentManager.findFragmentByTag("f0")?.view?.let { it.findViewById<RecyclerView>(R.id.rv_all_result) } }
        await("results listed") { (list()?.adapter?.itemCount ?: 0) > 1 }
        val adapter = list()!!.adapter!!
        val shown = (0 until adapter.itemCount).flatMap { i ->
            val holder = adapter.createViewHolder(list()!!, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            texts(holder.itemView)
        }
        assertTrue(shown.toString(), shown.any { "Kenya" in it })
        assertTrue(shown.toString(), shown.any { "Coffee club" in it })
        assertTrue(shown.toString(), shown.none { "Chess" in it })
        assertTrue(screen.supportFragmentManager.findFragmentByTag("f0") is AllSearchResultFragment)
    }
}
