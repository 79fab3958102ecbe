/*
 * A countdown that ticks every second and restarts itself when it finishes. Ticks that land on a
 * whole minute remaining reload the coin and its price stats. Each finish reloads the price
 * history with the activity's current duration and interval.
 */
package unnamed

import android.os.CountDownTimer
import com.briberex.mimolite.quotations.PriceDetailActivity

class PriceRefreshTimer internal constructor(private val activity: PriceDetailActivity, total: Long) :
    CountDownTimer(total, 1000) {
    override fun onFinish() {
        Logger2.debug("PriceDetailActivity", "onFinish() called")
        val currentInterval = activity.interval
        activity.loadHistory(activity.duration, currentInterval)
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds to the nearest second: 119,520 ms becomes 120 s, and 120 % 60 == 0, so this tick
        // reloads.
        if ((millisUntilFinished + 500) / 1000 % 60 == 0L) {
            // per minute
            val coin = activity.coin
            // Coins without an info id are skipped.
            val id = coin.info?.id
            if (id != null) {
                activity.viewModel.loadCoin(id)
                activity.viewModel.getCoinPriceStats(id)
            }
        }
    }
}
