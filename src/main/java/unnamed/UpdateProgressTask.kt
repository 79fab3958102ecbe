package unnamed

import android.widget.SeekBar
import android.widget.TextView
import com.briberex.mimolite.video.ControlPanel
import social.cyberflow.zapry.R

/** Shows the player's position on the control panel: elapsed and total time, and the seek bar (0..100). */
class UpdateProgressTask(private val panel: ControlPanel, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        val target = panel.mTarget
        val duration = target.duration
        val position = target.currentPosition
        panel.currentTimeText.text = ControlPanel.TimeFormat.formatTime(position)
        panel.findViewById<TextView>(R.id.total)?.text = ControlPanel.TimeFormat.formatTime(duration)
        if (duration > 0) {
            panel.findViewById<SeekBar>(R.id.bottom_seekbar)?.progress = (position * 100 / duration).toInt()
        }
    }
}
