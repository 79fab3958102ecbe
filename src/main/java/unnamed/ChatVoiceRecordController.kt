/*
 * Turns touch gestures on the mic button into recorder calls and RecordState values. Each state
 * goes to stateListener first and then to the button's pressed and selected flags through
 * dispatchState. A gesture is followed only after ACTION_DOWN passes the permission check and the
 * start check. Later events with no stored DOWN are dropped. The companion's activeFlow is shared
 * by all controllers and is stopped before each recording start.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.common.widget.DrawableHorizontalCenterTextView

/**
 * @description: 这个类是操作状态和行为变化的（与业务耦合）
 *
 */
class ChatVoiceRecordController(
    val context: Context,
    micButtonView: DrawableHorizontalCenterTextView
) {
    val micButton: TextView = micButtonView
    interface VoiceStateListener {
        fun onStateChanged(state: RecordState)
    }

    /**
     * When this is null, dispatchState still updates the button flags.
     */
    var stateListener: VoiceStateListener? = null

    val recorder = AudioRecorder(Handler(Looper.getMainLooper()))

    val touchListener = VoiceTouchListener()

    init {
        micButton.setOnTouchListener(touchListener)
    }

    /**
     * Only the view's window top is read. The result is true when touchY is greater than that top
     * minus 120 dp. For example, if the top is 1500 and the dp conversion gives 360, any touchY
     * above 1140 counts.
     */
    fun isInCancelArea(view: View, touchY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val top = location[1]
        val width = view.width
        val height = view.height
        return touchY > top - DimenUtil.dpToPx(120)
    }

    fun dispatchState(state: RecordState) {
        stateListener?.onStateChanged(state)
        // StoppedState sets selected. PausedState and ErrorState set pressed. PlayingState and
        // IdleState clear both flags.
        val args = when (state) {
            is RecordState.StoppedState -> Pair(false, true)
            is RecordState.PlayingState -> Pair(false, false)
            is RecordState.PausedState -> Pair(true, false)
            is RecordState.IdleState -> Pair(false, false)
            is RecordState.ErrorState -> Pair(true, false)
        }
        micButton.isPressed = args.first
        micButton.isSelected = args.second
    }

    inner class VoiceTouchListener : View.OnTouchListener {
        /**
         * Copy of the DOWN event that started the tracked gesture. While it is null, every event
         * except DOWN returns false.
         */
        private var lastEvent: MotionEvent? = null

        /** Ignores the rest of the current gesture (the recording was ended for it). */
        fun stopFlow() {
            lastEvent = null
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null) return false
            if (event == null) return false
            val x = event.rawX
            val y = event.rawY
            val action = event.actionMasked
            if (action != MotionEvent.ACTION_DOWN && lastEvent == null) {
                AppLogger.info("ChatInputVoiceLayout", "flow stopped")
                return false
            }
            when (action) {
                MotionEvent.ACTION_DOWN -> {

                    // Without RECORD_AUDIO permission, a request is made only if the button's
                    // context resolves to a FragmentActivity. The gesture is then left untracked.
                    val hasPermission = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED

                    if (!hasPermission) {
                        AppLogger.info("ChatInputVoiceLayout", "no permission")
                        val activity = (micButton.context.findActivity() as? FragmentActivity)
                        activity?.let {
                            PermissionRequester(it)
                                .permissions(Manifest.permission.RECORD_AUDIO)
                                .request(RecordPermissionCallback(this@ChatVoiceRecordController))
                        }
                        return false // 权限未授权，不处理事件
                    }

                    // 开始录制
                    activeFlow?.stop()
                    // Holds true when startRecording returns non-null. If starting throws, the
                    // recorder is stopped, the stack trace is logged and the value is false.
                    val error =
                        try {
                            recorder.startRecording() != null
                        } catch (e: Exception) {
                            recorder.stopRecording()
                            AppLogger.error("ChatInputVoiceLayout", Log.getStackTraceString(e))
                            false
                        }
                    // A false value ends handling here without storing lastEvent. A true value
                    // dispatches ErrorState and starts tracking the gesture.
                    if (!error) {
                        AppLogger.info(
                            "ChatInputVoiceLayout",
                            "startRecording error"
                        )
                        return false
                    }
                    dispatchState(RecordState.ErrorState)

                    // A copy is kept because the event passed to onTouch may be reused by the
                    // framework after this call returns.
                    lastEvent = MotionEvent.obtain(event)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Re-evaluated on every move, so the state flips between PausedState and
                    // StoppedState as the finger crosses the cancel line.
                    dispatchState(if (isInCancelArea(v, y)) RecordState.PausedState else RecordState.StoppedState)
                }

                MotionEvent.ACTION_UP -> {
                    // Inside the area, PlayingState carries the current file path and recorded
                    // duration, and the recorder is not stopped here. Outside the area, recording
                    // is stopped and the state becomes Idle.
                    if (isInCancelArea(v, y)) {
                        val time: Int = recorder.recordedDuration()
                        val path: String = recorder.voiceFilePath
                        dispatchState(RecordState.PlayingState(path, time))
                        return true
                    } else {
                        stopRecordingSafely(this@ChatVoiceRecordController)
                        dispatchState(RecordState.IdleState)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    stopRecordingSafely(this@ChatVoiceRecordController)
                    dispatchState(RecordState.IdleState)
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Stops only when isRecording is true. Exceptions are logged and not rethrown, so callers
         * can still dispatch IdleState afterwards.
         */
        fun stopRecordingSafely(controller: ChatVoiceRecordController) {
            try {
                if (controller.recorder.isRecording) {
                    controller.recorder.stopRecording()
                }
            } catch (e: Exception) {
                AppLogger.error("ChatInputVoiceLayout", Log.getStackTraceString(e))
            }
        }

        /**
         * Lives in the companion, so one value is shared across all controller instances.
         */
        var activeFlow: RecordFlow? = null
    }
}
