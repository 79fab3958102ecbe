/*
 * Draws a video control overlay that drives a GalleryVideoContainerLayout held in mTarget, and
 * shows or hides its own buttons, seek bar and time labels. Taps on the panel or its buttons
 * start, resume or pause playback and then queue hideRunnable, which hides the controls after
 * hideDelay if the video is playing. A java.util.Timer runs ProgressTask every 300 ms on a
 * background thread; when the player state matches, it posts an UpdateProgressTask back to the
 * view's thread. Seek bar drags stop that timer, preview the time, and on release restart it and
 * seek the player.
 */
package com.briberex.mimolite.video

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import social.cyberflow.zapry.R

import unnamed.PlayerState
import unnamed.UpdateProgressTask

class ControlPanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    // Hides the controls 6 s after the last touch, while the video plays.
    private val hideRunnable = Runnable {
        if (mTarget.isPlaying()) hideViews(bottomSeekBarLayout, bottomButtonsLayout, bottomGradientBg, layoutTop, startButton)
    }
    /**
     * Delay in milliseconds before hideRunnable runs; every path that queues the hide removes any
     * pending one first, so only the last touch counts.
     */
    val hideDelay = 6000L

    /**
     * Must be set before any click, seek bar event or timer tick, because every handler reads it
     * and a lateinit read before assignment throws.
     */
    lateinit var mTarget: GalleryVideoContainerLayout

    private lateinit var startButton: ImageView
    private lateinit var bottomSeekBar: SeekBar
    private lateinit var bottomSeekBarLayout: View
    private lateinit var bottomButtonsLayout: View
    private lateinit var bottomGradientBg: View
    private lateinit var layoutTop: View

    lateinit var currentTimeText: TextView
    private lateinit var totalTimeText: TextView
    lateinit var loading: ProgressBar
    private lateinit var leftButton: ImageView
    private lateinit var alertLayout: LinearLayout
    private lateinit var alertText: TextView
    private lateinit var confirmText: TextView
    private lateinit var playCheckBox: CheckBox


    /**
     * Created and cancelled together with progressTask; startProgressTimer and stopProgressTimer
     * keep at most one of each alive.
     */
    var timer: Timer? = null
    var progressTask: ProgressTask? = null

    init {
        inflate(context, R.layout.gallery_item_video_control_panel, this)
        startButton = findViewById(R.id.start)
        // 底部进度条
        bottomSeekBar = findViewById(R.id.bottom_seekbar)
        // 底部进度条layout
        bottomSeekBarLayout = findViewById(R.id.bottom_seekbar_layout)
        // 底部按钮layout
        bottomButtonsLayout = findViewById(R.id.bottom_buttons_layout)
        // 底部渐变色背景
        bottomGradientBg = findViewById(R.id.bottom_gradient_bg)
        // 顶部layout
        layoutTop = findViewById(R.id.layout_top)
        // 正在播放的时间
        currentTimeText = findViewById(R.id.current)
        // 视频总时长
        totalTimeText = findViewById(R.id.total)
        //圆圈进度条
        loading = findViewById(com.luck.picture.lib.R.id.loading)
        //左侧按钮
        leftButton = findViewById(R.id.ivLeft)
        //提示layout
        alertLayout = findViewById(R.id.llAlert)
        alertText = findViewById(R.id.tvAlert)
        confirmText = findViewById(R.id.tvConfirm)
        // 底部 播放暂停按钮
        playCheckBox = findViewById(R.id.cbBottomPlay)

        leftButton.setOnClickListener(this)
        bottomSeekBar.setOnSeekBarChangeListener(this)
        startButton.setOnClickListener(this)
        playCheckBox.setOnClickListener(this)
        // A tap on the panel toggles the controls, then schedules them to hide again.
        setOnClickListener {
            if (mTarget.playerState != PlayerState.Idle && mTarget.playerState != PlayerState.Error) {
                cancelHideCallback()
                // The seek bar layout's visibility stands for the whole control group, so the
                // group is shown or hidden as one unit.
                if (bottomSeekBarLayout.visibility != View.VISIBLE) {
                    showViews(bottomSeekBarLayout, bottomButtonsLayout, bottomGradientBg, layoutTop)
                } else {
                    hideViews(layoutTop, bottomSeekBarLayout, bottomButtonsLayout, bottomGradientBg)
                }
                cancelHideCallback()
                postDelayed(hideRunnable, hideDelay)
            }
        }
    }


    /**
     * The view's handler is null while the panel is detached, so the removal is skipped then.
     */
    fun cancelHideCallback() {
        if (handler != null) {
            handler.removeCallbacks(hideRunnable)
        }
    }

    //停止计时器
    fun stopProgressTimer() {
        // The task is cancelled before the timer so that no further run is queued; both are nulled
        // so a later start builds new ones.
        progressTask?.let {
            it.cancel()
            progressTask = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }
    }



    /**
     * Unchecks the bottom play box and brings back the bottom bar, while the loading spinner is
     * hidden.
     */
    fun showControls() {
        playCheckBox.isChecked = false
        showViews(bottomSeekBarLayout, bottomButtonsLayout,bottomGradientBg)
        hideViews(loading)
    }

    /**
     * Leaves only the centre start button visible, with the bottom controls and the spinner
     * hidden.
     */
    fun showStartButton() {
        playCheckBox.isChecked = false
        hideViews(bottomSeekBarLayout, bottomButtonsLayout,bottomGradientBg)
        hideViews(loading)
        showViews(startButton)
    }

    //开始计时，显示视频播放的时间
    fun startProgressTimer() {
        // Stopping first keeps a second Timer thread from running beside the first.
        stopProgressTimer()
        timer = Timer()
        progressTask = ProgressTask()
        // The first run starts after DEFAULT_POSITION ms, which is 0, and the task then repeats
        // every 300 ms.
        timer!!.schedule(progressTask, DEFAULT_POSITION.toLong(), 300)
    }

    object TimeFormat {
        fun formatTime(time: Long): String {
            // Values of zero or less, and values of 24 hours or more, fall back to "00:00".
            return if (time > 0 && time < 24 * 60 * 60 * 1000) {
                // For example, 3725000 ms is 3725 s, which gives second 5, minute 62 % 60 = 2 and
                // hour 1, so the result is "1:02:05"; 65000 ms gives "01:05".
                val second = (time / 1000).toInt() % 60
                val minute = (time / 1000).toInt() / 60 % 60
                val hour = (time / 1000).toInt() / (60 * 60)
                val mFormatBuilder = StringBuilder()
                val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
                if (hour > 0) mFormatter.format("%d:%02d:%02d", hour, minute, second)
                    .toString()
                else mFormatter.format("%02d:%02d", minute, second).toString()
            } else {
                "00:00"
            }
        }
    }

    /**
     * Each getter looks up the view by id on every call instead of caching it.
     */
    fun getBottomCloseIV(): ImageView {
        return findViewById<ImageView>(R.id.close_iv)
    }

    fun getBottomDownloadIV(): ImageView {
        return findViewById<ImageView>(R.id.download_iv)
    }

    fun getBottomOrientationIV(): ImageView {
        return findViewById<ImageView>(R.id.orientation_iv)
    }

    companion object {
        //计时器首次执行的延迟
        private const val DEFAULT_POSITION = 0

        const val DEFAULT_INDEX = 0

        /**
         * 隐藏一堆views
         */
        fun hideViews(vararg views: View?) {
            for (view in views) {
                // INVISIBLE keeps the view's layout space, so hiding controls does not shift the
                // rest of the panel; null entries are skipped.
                if (view != null) view.visibility = INVISIBLE
            }
        }

        /**
         * 显示一堆views
         */
        fun showViews(vararg views: View?) {
            for (view in views) {
                if (view != null) view.visibility = VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        // A pending hide is dropped at once, so the controls stay up while a click is handled.
        cancelHideCallback()
        when (v.id) {
            R.id.ivLeft -> {
                mTarget?:return
            }
            R.id.start -> {
                mTarget?:return
                // While the target reports isBusy the click is ignored, and this early return also
                // skips requeueing the hide.
                if (mTarget.isBusy) {
                    return
                }
                // From Idle playback is started fresh and the method returns without queueing the
                // hide; from any other state playback is resumed and the hide is queued below.
                if (mTarget.playerState == PlayerState.Idle) {
                    mTarget.startPlayback()
                    return
                } else {
                    mTarget.resumePlayback()
                }
            }
            R.id.cbBottomPlay -> {
                mTarget?:return
                // isChecked already holds the state after the click, so checked means the user
                // asked to play and unchecked means pause.
                if (playCheckBox.isChecked) {
                    if (mTarget.isBusy) {
                        return
                    }
                    if (mTarget.playerState == PlayerState.Idle) {
                        mTarget.startPlayback()
                        return
                    } else {
                        mTarget.resumePlayback()
                    }
                } else {
                    mTarget.pausePlayback()
                }
            }
        }
        cancelHideCallback()
        postDelayed(hideRunnable, hideDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the hide and stopping the Timer keeps neither one posting work to a panel that
        // is no longer on screen.
        cancelHideCallback()
        stopProgressTimer()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        if (!fromUser) {
            return
        }
        val duration = mTarget.duration
        // Progress is a percentage of the duration; for example, a duration of 120000 ms at
        // progress 25 gives 30000 ms, shown as "00:30".
        val newPosition = (duration.toLong() * progress / 100)
        currentTimeText.text = TimeFormat.formatTime(newPosition)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The timer is stopped so its updates don't overwrite the time preview while the thumb is
        // dragged.
        stopProgressTimer()//暂停计时器
        cancelHideCallback()
        var p = parent
        // Every ancestor is told not to intercept touches, so a scrolling parent cannot take over
        // the drag.
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(true)
            p = p.parent
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        startProgressTimer()//继续计时
        cancelHideCallback()
        postDelayed(hideRunnable, hideDelay)
        var p = parent
        while (p != null) {
            // Touch interception is given back to each ancestor once the drag ends.
            p.requestDisallowInterceptTouchEvent(false)
            p = p.parent
        }

        if (
            mTarget.playerState == PlayerState.BufferingState
            || mTarget.playerState == PlayerState.Paused
        ) {
            // The same percentage scaling as the preview; for example, progress 50 on a 200000 ms
            // video seeks to 100000 ms.
            val time = (seekBar.progress * 1.0 / 100 * mTarget.duration).toLong()
            Log.d(mTarget.TAG, "seekTo() called with: time = $time")
            if (mTarget.playerState == PlayerState.Buffering || mTarget.playerState== PlayerState.BufferingState || mTarget.playerState== PlayerState.Paused || mTarget.playerState== PlayerState.Idle) {
                mTarget.mediaPlayer?.seekTo(time)
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_BUTTON_PRESS -> {

            }
            MotionEvent.ACTION_UP -> {

            }
        }
        // Returning false leaves every event unconsumed, so normal touch handling still runs.
        return false
    }

    inner class ProgressTask : TimerTask() {
        override fun run() {
            // This runs on the Timer's background thread, so the UI update is posted to the view's
            // thread instead of being done here.
            if (mTarget.playerState== PlayerState.BufferingState|| mTarget.playerState== PlayerState.Paused|| mTarget.playerState== PlayerState.Idle) {
                post(UpdateProgressTask(this@ControlPanel, 2))
            }
        }
    }


}
