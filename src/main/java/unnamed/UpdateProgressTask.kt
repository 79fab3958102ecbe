package unnamed

import android.widget.SeekBar
import android.widget.TextView
import com.briberex.mimolite.quotations.PriceFragment
import com.briberex.mimolite.video.ControlPanel
import social.cyberflow.zapry.R

/**
 * A deferred step posted on a view or handler; [kind] says which owner and step
 * (1: the quotations tab opens its page 1; 2: the video control panel shows the player's position).
 */
class UpdateProgressTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as PriceFragment).scrollToPage(1)
            2 -> showProgress(target as ControlPanel)
        }
    }

    /** Elapsed and total time, and the seek bar (0..100). */
    private fun showProgress(panel: ControlPanel) {
        val player = panel.mTarget
        val duration = player.duration
        val position = player.currentPosition
        panel.currentTimeText.text = ControlPanel.TimeFormat.formatTime(position)
        panel.findViewById<TextView>(R.id.total)?.text = ControlPanel.TimeFormat.formatTime(duration)
        if (duration > 0) {
            panel.findViewById<SeekBar>(R.id.bottom_seekbar)?.progress = (position * 100 / duration).toInt()
        }
    }
}
