package com.briberex.mimolite.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import com.briberex.mimolite.common.databinding.GalleryVideoItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.salient.artplayer.player.SystemMediaPlayer
import social.cyberflow.zapry.R
import unnamed.PlayerState
import java.time.Duration

/** A gallery video with its control panel: play, the running time, seeking by the bar, pause. */
@RunWith(RobolectricTestRunner::class)
class VideoControlsTest {

    @Test
    fun playShowsTheTimeSeekMovesItAndPauseStopsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = GalleryVideoItemBinding.inflate(activity.layoutInflater)
        activity.setContentView(item.root)
        val video = item.root as GalleryVideoContainerLayout
        video.setUp("https://cdn.example/clip.mp4", SystemMediaPlayer(90_000))
        val panel = item.controlPanel
        val main = shadowOf(Looper.getMainLooper())

        panel.findViewById<View>(R.id.start).performClick()
        main.idle()
        assertEquals(PlayerState.BufferingState, video.playerState)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.bottom_seekbar_layout).visibility)

        // 30 s of playing, shown by the panel's progress poll
        main.idleFor(Duration.ofSeconds(30))
        Thread.sleep(700)
        main.idle()
        assertEquals("00:30", panel.currentTimeText.text.toString())
        assertEquals("01:30", panel.findViewById<TextView>(R.id.total).text.toString())

        // pause by the bottom button, then drag the bar to the middle
        panel.findViewById<CheckBox>(R.id.cbBottomPlay).performClick()
        assertEquals(PlayerState.Paused, video.playerState)
        val bar = panel.findViewById<SeekBar>(R.id.bottom_seekbar)
        panel.onStartTrackingTouch(bar)
        bar.progress = 50
        panel.onStopTrackingTouch(bar)
        assertEquals(45_000L, video.currentPosition)
        assertFalse(video.isPlaying())

        // the controls hide 6 s after the last touch only while playing
        panel.findViewById<CheckBox>(R.id.cbBottomPlay).performClick()
        assertTrue(video.isPlaying())
        main.idleFor(Duration.ofSeconds(7))
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.bottom_seekbar_layout).visibility)
    }
}
