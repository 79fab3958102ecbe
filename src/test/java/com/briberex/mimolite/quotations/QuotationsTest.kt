/*
 * Drives the quotations tab, its rank pages, the coin detail screen and the view model against the
 * market QuotationRoutes serves. Fragments come from ARouter's QuotationsComponentService and are
 * hosted in a bare FragmentActivity. Data loads asynchronously, so each step waits with waitUntil
 * before reading views. Before a repeated click the main looper is idled 600 ms, so that click is
 * not counted together with the previous one. The chart-time test changes the default time zone
 * and restores it in finally, so later tests see the JVM's zone again.
 */
package com.briberex.mimolite.quotations

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import backend.BackendServer
import backend.QuotationRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.quotations.viewmodel.QuotationsViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import com.briberex.mimolite.quotations.model.Coin

/** The quotations tab and the coin detail, on the backend stand-in's market. */
@RunWith(RobolectricTestRunner::class)
class QuotationsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Turns a backend coin record into the app's Coin by serialising coinJson and reading it back
     * with Gson, so the Coin is what the app would parse from the same JSON; an id missing from
     * QuotationRoutes.coins throws at !!.
     */
    private fun coin(id: String): Coin = Gson().fromJson(Gson().toJson(QuotationRoutes.coinJson(QuotationRoutes.coins[id]!!)), Coin::class.java)

    @Test
    fun quotationsTabShowsTopCoinsAndThePopularRank() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is created the way other modules obtain it, and commitNow attaches it at
        // once so requireView works on the next line.
        val fragment = ARouter.getInstance().navigation(QuotationsComponentService::class.java).createQuotationsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        // Each top slot is its own layout with a tv_currency inside, and symbolOf reads the symbol
        // shown in the given slot.
        fun symbolOf(slot: Int) = root.findViewById<View>(slot)!!.findViewById<TextView>(R.id.tv_currency)!!.text.toString()
        // Only the first slot is waited on; all three are then asserted together.
        waitUntil("top coins") { symbolOf(R.id.layout_rank_1st) == "BTC" }
        assertEquals(listOf("BTC", "ETH", "USDT"), listOf(R.id.layout_rank_1st, R.id.layout_rank_2nd, R.id.layout_rank_3rd).map(::symbolOf))

        // Page 1 (popular) is highest 24h volume first: USDT, BTC, ETH, ...
        val popular = root.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_page)!!
        // The pager is expected to settle on page 1, the popular page.
        waitUntil("popular page") { popular.currentItem == 1 }
        var rank: RankFragment? = null
        // ViewPager2 adds its page fragments lazily, so the child fragments are searched again on
        // each poll until the rank page with rankingId 1 appears.
        waitUntil("popular rank page") { rank = fragment.childFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull { it.rankingId == 1 }; rank != null }
        // The popular list holds six coins once loaded.
        waitUntil("rank list") { rank!!.contentAdapter.items.size == 6 }
        assertEquals(listOf("USDT", "BTC", "ETH"), rank!!.contentAdapter.items.take(3).map { it.info?.symbol })

        // rows take their own height: the page shows several at once
        val rec = rank!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec)
        // The list is measured and laid out by hand at 1080×1920 so it creates child rows that can
        // be counted and read.
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rec.layout(0, 0, 1080, 1920)
        assertTrue(rec.childCount > 1)
        // volumes show with their fractions: SOL's 2.7 billion is not rounded to 3
        val sol = (0 until rec.childCount).map { rec.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name)?.text == "SOL" }
        // SOL's volume keeps two fractional digits, 2.70B.
        assertEquals("Vol $2.70B", sol.findViewById<TextView>(R.id.tv_volume).text.toString())

        // the price header sorts the list: highest first, then (tapped again) lowest first
        val price = rank!!.requireView().findViewById<View>(R.id.layout_price)
        // The first click sorts by price, highest first, so BTC then ETH lead.
        price.performClick()
        assertEquals(listOf("BTC", "ETH"), rank!!.contentAdapter.items.take(2).map { it.info?.symbol })
        // Idled so the second click is not counted together with the first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        price.performClick()
        // The second click reverses the order, which puts BTC, the highest price, last.
        assertEquals("BTC", rank!!.contentAdapter.items.last().info?.symbol)

        // the rank page's view made again (detached, attached): a header tapped shows its order on the new header
        fragment.childFragmentManager.beginTransaction().detach(rank!!).commitNow()
        fragment.childFragmentManager.beginTransaction().attach(rank!!).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        rank!!.requireView().findViewById<View>(R.id.layout_price).performClick()
        // createdFromResId tells which drawable the arrow was set from; after the click on the new
        // header it must be the descending icon.
        assertEquals(R.drawable.ic_sort_descend, shadowOf(rank!!.requireView().findViewById<android.widget.ImageView>(R.id.iv_price_colum).drawable).createdFromResId)
    }

    @Test
    fun aTopCoinTappedBeforeTheTopCoinsLoadOpensNothing() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().navigation(QuotationsComponentService::class.java).createQuotationsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.requireView().findViewById<View>(R.id.layout_rank_1st)!!
        // The slots have no coin yet, so this tap must start no activity.
        first.performClick()
        assertEquals(null, shadowOf(host).nextStartedActivityForResult)
        // once they are in, the same tap opens the coin
        waitUntil("top coins") { first.findViewById<TextView>(R.id.tv_currency)!!.text.toString() == "BTC" }
        // Idled so the next tap is not counted together with the earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        first.performClick()
        // With the top coins loaded, the same slot opens the coin detail.
        assertEquals(PriceDetailActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component?.className)

        // the view made again (detached, attached): its tabs still switch the pages
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // tv_gain is the third tab, so the pager must move to item 2 on the recreated view.
        fragment.requireView().findViewById<View>(R.id.tv_gain).performClick()
        assertEquals(2, fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_page).currentItem)
    }

    @Test
    fun coinDetailDrawsTheDayChartAndSavesTheFavourite() {
        // The coin with id 1027, passed as not a favourite.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PriceDetailActivity::class.java)
            .putExtra("coin_extra", coin("1027")).putExtra("favorite_extra", false)
        val controller = Robolectric.buildActivity(PriceDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // The chart counts as drawn once its data holds one dataset.
        waitUntil("chart") { activity.binding.chart.data?.dataSetCount == 1 }
        // The Day tab: 24 h at 10 minutes is 144 steps, 145 points, the last at the current price.
        val set = activity.binding.chart.data!!.getDataSetByIndex(0)
        assertEquals(145, set.entryCount)
        // The last point is the current price, 3520.25, within 0.01.
        assertEquals(3520.25f, set.p.last().y, 0.01f)
        assertEquals("ETH", activity.binding.tvTitle.text.toString())
        waitUntil("swap row") { activity.binding.layoutSwap.visibility == View.VISIBLE }

        activity.binding.ivFavorite.performClick()
        // The favourite is saved by a request to /web3swap/setMyFavoriteCoin; the wait polls until
        // one is recorded.
        waitUntil("favourite saved") { BackendServer.requestsTo("/web3swap/setMyFavoriteCoin").isNotEmpty() }
        // opt is "add" because the coin came in with favorite_extra false.
        assertEquals("add", BackendServer.requestsTo("/web3swap/setMyFavoriteCoin").last()["opt"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aPointTouchedOnTheDayChartShowsItsLocalTime() {
        val zone = java.util.TimeZone.getDefault()
        // Shanghai is UTC+8, so an afternoon UTC time falls on the next calendar day there.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PriceDetailActivity::class.java)
                .putExtra("coin_extra", coin("1")).putExtra("favorite_extra", false)
            val activity = Robolectric.buildActivity(PriceDetailActivity::class.java, intent).setup().get()
            waitUntil("chart") { activity.binding.chart.data?.dataSetCount == 1 }
            // the Day tab's points are 10 minutes apart up to "end"; one taken in the afternoon (UTC) is the next day in Shanghai
            val end = BackendServer.requestsTo("/web3swap/getCoinQuotes").last()["end"]!!.toLong()
            // Point i lies (144 − i) × 600 s before end. If end were 12:00 UTC, point 0 is at
            // 12:00 the day before, and the first point with hour ≥ 16 is index 24 at 16:00 UTC,
            // shown as 00:00 of end's day in Shanghai.
            val index = (0..144).first { java.time.Instant.ofEpochSecond(end - (144 - it) * 600L).atZone(java.time.ZoneOffset.UTC).hour >= 16 }
            // Highlights that index on dataset 0, as a touch would.
            activity.binding.chart.highlightValue(unnamed.Highlight(index.toFloat(), 0f, 0))
            val shown = java.time.Instant.ofEpochSecond(end - (144 - index) * 600L).atZone(java.time.ZoneId.of("Asia/Shanghai"))
            // The movement label must show the point's time in the default zone, formatted as
            // yyyy-MM-dd HH:mm:ss.
            assertEquals(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(shown), activity.binding.layoutItem.tvMovement.text.toString())
        } finally {
            // Restored even if an assertion fails, so other tests keep the original zone.
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun rankSortsAndAnEmptyFavouriteList() {
        val vm = QuotationsViewModel()
        val coins = listOf("1", "1027", "74").map(::coin)
        // With "price" and false, the three coins come back as DOGE, ETH, BTC.
        assertEquals(listOf("DOGE", "ETH", "BTC"), vm.sortRanking(1, "price", false, coins).map { it.info?.symbol })
        // With "movement" and true, the order is BTC, ETH, DOGE.
        assertEquals(listOf("BTC", "ETH", "DOGE"), vm.sortRanking(1, "movement", true, coins).map { it.info?.symbol })
        // sortRanking stores the last sort type in rank map 1, so it reads "movement" after the
        // second call.
        assertEquals("movement", vm.getRankMap(1).sort.sortType)

        // No favourites yet: the backend sends no data, and the list is an empty success, not an error.
        vm.loadRanking(0, 1)
        // Rank map 0 holds the favourites, and the wait ends once any result has been posted.
        waitUntil("favourites") { vm.getRankMap(0).rankLiveData.value != null }
        val result = vm.getRankMap(0).rankLiveData.value
        assertTrue(result is com.briberex.mimolite.common.network.retrofit.ApiResult.Success && result.data.isEmpty())
    }
}
