/*
 * Exercises TopicDetailViewModel and PrepareSearchViewModel without any screen. Each test starts a
 * view model action and then polls, either the backend's stored comments or the view model's
 * LiveData, until the asynchronous work lands. The search history part calls SearchHistory
 * directly on its own MMKV store, so it checks ordering, repeats, blanks and the size cap.
 */
package com.briberex.mimolite.community

import android.os.Looper
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.CommunityRoutes
import com.briberex.mimolite.community.viewmodel.PrepareSearchViewModel
import com.briberex.mimolite.community.viewmodel.TopicDetailViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Comments on a topic (post, list, delete) and the search page's history and hot keywords, through their view models. */
@RunWith(RobolectricTestRunner::class)
class TopicCommentsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Polls done every 10 ms and idles the main looper so that queued LiveData updates land; it
     * fails with the label after 5 seconds.
     */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun commentIsPostedListedAndDeleted() {
        // Ann signs in and also writes the topic, so she comments on her own topic and deletes her
        // own comment.
        val ann = signIn(AccountRoutes.addAccount("ann-c", "pw", nick = "ann"), "s-ann").let { CommunityRoutes.User(it.userId, it.nick) }
        val did = CommunityRoutes.addTopic(ann, "hello", "first post")
        val vm = TopicDetailViewModel()

        vm.commentSubmit(did, ann.id, "nice post", null, false)
        // The view model sends the comment in the background, so the test waits on the backend's
        // stored comments rather than on the view model.
        await("comment stored") { CommunityRoutes.comments().size == 1 }

        vm.getCommentList(false, did, ann.id, null, 0)
        await("comments listed") { vm.commentsResultData.value != null }
        // commentsResultData holds a pair whose second part is the list, which must contain
        // exactly the one comment.
        val shown = vm.commentsResultData.value!!.second.single()
        assertEquals("nice post", shown.text)

        // The delete uses the id that the listing returned.
        vm.deleteComment(did, ann.id, shown.id, null, null, false)
        await("comment deleted") { CommunityRoutes.comments().isEmpty() }
    }

    @Test
    fun searchHistoryKeepsNewestFirstWithoutRepeatsAndHotKeywordsLoad() {
        // A new MMKV store named after the current nanotime, so no earlier history is read back.
        val kv = MMKV.mmkvWithID("search-history-" + System.nanoTime())
        PrepareSearchViewModel.SearchHistory.addSearchHistory("btc", kv)
        PrepareSearchViewModel.SearchHistory.addSearchHistory("eth", kv)
        // Adding btc again moves it to the front and drops its older entry: btc, eth, btc in gives
        // [btc, eth].
        assertEquals(listOf("btc", "eth"), PrepareSearchViewModel.SearchHistory.addSearchHistory("btc", kv))
        // btc is already the newest entry, so adding it again changes nothing and returns null.
        assertNull(PrepareSearchViewModel.SearchHistory.addSearchHistory("btc", kv))
        // A keyword made only of blanks is refused with null.
        assertNull(PrepareSearchViewModel.SearchHistory.addSearchHistory("  ", kv))
        for (i in 1..25) PrepareSearchViewModel.SearchHistory.addSearchHistory("k$i", kv)
        // btc, eth, k1 to k25 and last make 28 distinct words, yet the returned list holds only
        // 20.
        assertEquals(20, PrepareSearchViewModel.SearchHistory.addSearchHistory("last", kv)!!.size)

        CommunityRoutes.hotKeywords().addAll(listOf("bitcoin", "zapry"))
        val vm = PrepareSearchViewModel()
        // The hot keywords arrive asynchronously into hotKeywords, in the order the backend lists
        // them.
        vm.requestHotKeyword()
        await("hot keywords") { vm.hotKeywords.value != null }
        assertEquals(listOf("bitcoin", "zapry"), vm.hotKeywords.value!!.map { it.hotWord })
    }
}
