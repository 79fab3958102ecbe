/*
 * Timer task that publishes whole seconds elapsed since startTime. For example, 61500 ms gives 61.
 * From 60 seconds on, every run also signals onTimeLimitReached(true).
 */
package unnamed

import android.os.SystemClock

import com.briberex.mimolite.message.ui.chat.viewmodel.BottomInputViewModel

import java.util.TimerTask

class ElapsedTimerTask(
    private val startTime: Long, private val viewModel: BottomInputViewModel
) : TimerTask() {
    override fun run() {
        val elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000L
        val b = viewModel
        b.elapsedSeconds.postValue(elapsed)

        if (elapsed >= 60L) {
            viewModel.onTimeLimitReached(true)
        }
    }
}
