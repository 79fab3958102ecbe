/*
 * A compound view with an input field for an emailed code and a send button that has a 60-second
 * cooldown. A click calls onClickSend only while no countdown is running. The countdown does not
 * start on click; the caller must call startTimer. startTimer sets the count and posts a tick on
 * the main looper once a second, and each tick redraws the button until the count reaches zero.
 * Attaching and detaching stop and resume the ticks, and the remaining count is kept across both.
 */
package com.briberex.mimolite.login.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.briberex.mimolite.login.databinding.LayoutMailCodeSendBinding

import social.cyberflow.zapry.R

import unnamed.AppLogger
import unnamed.ResourceUtils
import unnamed.ViewClickBinder

class MailCodeSendLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyle
    ) {

    private val binding =
        LayoutMailCodeSendBinding.inflate(LayoutInflater.from(context), this)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Seconds left in the cooldown; zero or below means idle, and every other state check is
     * derived from this value.
     */
    private var countdownSeconds = 0

    private val timerStarted: Boolean
        get() = countdownSeconds > 0

    val code: String
        get() = binding.etCode.text?.toString().orEmpty()

    var onClickSend: (() -> Unit)? = null

    init {
        // Clicks during a countdown are ignored, so onClickSend cannot fire again until the count
        // has run out.
        ViewClickBinder.setClickListener({
            if (!timerStarted) {
                onClickSend?.invoke()
            }
        }, binding.tvSendVerifyCode)
        updateSendButton()
    }

    fun startTimer() {
        AppLogger.d("MailCodeSendLayout", "startTimer")

        // A second call while the timer is running does not reset the count to 60.
        if (timerStarted) {
            return
        }

        AppLogger.d("MailCodeSendLayout", "realStartTimer")

        countdownSeconds = 60
        updateSendButton()
        // Removing any queued tick first keeps only one tick pending, so the count never drops by
        // two per second.
        handler.removeCallbacks(timerTask)
        handler.postDelayed(timerTask, 1000L)
    }

    fun updateSendButton() {
        // In the layout editor preview, the button keeps its inflated text and color.
        if (isInEditMode) {
            return
        }
        if (timerStarted) {
            // For example, 42 seconds left shows the label "42s" in gray.
            binding.tvSendVerifyCode.text = buildString {
                append(countdownSeconds)
                append('s')
            }
            binding.tvSendVerifyCode.setTextColor(ResourceUtils.getColor(R.color.gray_3rd))
        } else {
            binding.tvSendVerifyCode.text = ResourceUtils.getString(R.string.common_send)
            binding.tvSendVerifyCode.setTextColor(ResourceUtils.getColor(R.color.blue_1st))
        }
    }

    // Counts down once per second until the timer runs out
    private val timerTask = object : Runnable {
        override fun run() {
            // Starting from 60, the sixtieth tick brings the count to 0, which redraws the idle
            // send label and stops reposting.
            countdownSeconds -= 1
            updateSendButton()
            if (timerStarted) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes ticking for a countdown that was still running when the view was detached.
        if (timerStarted) {
            handler.removeCallbacks(timerTask)
            handler.postDelayed(timerTask, 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears all pending ticks so none run on a detached view; countdownSeconds keeps its
        // value, so a reattached view resumes the countdown from where it stopped.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
