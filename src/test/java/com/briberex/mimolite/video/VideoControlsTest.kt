package com.briberex.mimolite.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import backend.BackendRule
import backend.CommunityRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.widget.PictureGridLayout
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.salient.artplayer.player.SystemMediaPlayer
import social.cyberflow.zapry.R
import unnamed.PictureItemView
import unnamed.PlayerState
import java.time.Duration

/** A topic's video tapped opens the gallery on it: play, the running time, seeking by the bar, pause, the end. */
@RunWith(RobolectricTestRunner::class)
class VideoControlsTest {
    @get:Rule val backend = BackendRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val clip = "https://cdn.example/clip.mp4"

    private val arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
    private var firstContext: Any? = null

    @Before
    fun aTopicWithAVideo() {
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        firstContext = arouterContext.get(null)
        arouterContext.set(null, app)
        SystemMediaPlayer.lengths[clip] = 90_000L
    }

    @After
    fun giveBackARoutersContext() {
        arouterContext.set(null, firstContext)
        SystemMediaPlayer.lengths.clear()
    }

    private fun next(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first()

    @Test
    fun playShowsTheTimeSeekMovesItPauseStopsItAndTheEndShowsStartAgain() {
        val ann = CommunityRoutes.User("20002", "ann")
        val did = CommunityRoutes.addTopic(ann, "Waves", "at dusk")
        CommunityRoutes.topics().first { it.did == did }.media =
            listOf(mapOf("type" to "video", "url" to clip, "thumb" to "https://cdn.example/clip.jpg", "aspectRatio" to 1.5))
        // a topic opens by id through the discover service, as links and notifications open it
        ARouter.getInstance().navigation(DiscoverComponentService::class.java).launchTopicDetailActivity(app, did, ann.id)
        val detail = Robolectric.buildActivity(TopicDetailActivity::class.java, next()).setup().visible().get()
        lateinit var grid: PictureGridLayout
        waitUntil("the topic's video") {
            val list = detail.binding.recyclerView
            (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<PictureGridLayout>(R.id.picture_gridlayout) }
                ?.takeIf { it.childCount > 0 }?.also { grid = it } != null
        }
        (grid.getChildAt(0) as PictureItemView).imageView.performClick()

        val gallery = Robolectric.buildActivity(ImageMojitoActivity::class.java, next()).setup().visible().get()
        val video = gallery.findViewById<View>(R.id.hackVideoView).parent as GalleryVideoContainerLayout
        val panel = video.findViewById<ControlPanel>(R.id.controlPanel)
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

        // played to its end (at 52 s of 90 s now), the panel shows the start button again
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.start).visibility)
        main.idleFor(Duration.ofSeconds(40))
        assertEquals(PlayerState.CompletedState, video.playerState)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.start).visibility)
    }
}
