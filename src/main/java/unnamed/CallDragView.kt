/*
 * Shows a call's status in a small view that is registered as a CallManager status listener while
 * attached to a window and removed on detach. Each callback posts its work to a Handler on the
 * main looper, so the title text and enabled state change on the main thread. The companion
 * helpers either write an elapsed time into the title or write an ended or canceled string and
 * disable the view. On attach, an already-active call has its current errorCode shown at once as
 * elapsed time.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.message.databinding.AlertCallDragBinding
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.CallStatusListener
import social.cyberflow.zapry.R

class CallDragView(app: BaseYXApp) : LinearLayout(app, null, 0, 0), CallStatusListener  {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Inflating with attachToRoot true adds the layout as a child of this LinearLayout.
     */
    private val _binding: AlertCallDragBinding? = AlertCallDragBinding.inflate(LayoutInflater.from(app), this, true)
    private val binding: AlertCallDragBinding
        get() = _binding!!

    companion object {
        @JvmStatic
        fun showCallEnded(view: CallDragView) {
            view.binding.titleTv.text = ResourceUtils.getString(R.string.voicecall_chatpage_ended)
            view.isEnabled = false
        }

        @JvmStatic
        fun showElapsedTime(t: Int, query: CallDragView) {
            // Values of an hour or more give h:mm:ss, e.g. 3725 gives 1:02:05; smaller values give
            // mm:ss, e.g. 125 gives 02:05.
            if (t >= 3600) {
                query.binding.titleTv.text = String.format("%d:%02d:%02d", t / 3600,
                    (t % 3600) / 60, (t % 60))
            } else {
                query.binding.titleTv.text = String.format("%02d:%02d",
                    (t % 3600) / 60, (t % 60))
            }
        }

        @JvmStatic
        fun showCallEndedOnTimeout(view: CallDragView) {
            view.binding.titleTv.text = ResourceUtils.getString(R.string.voicecall_chatpage_ended)
            view.isEnabled = false
        }

        @JvmStatic
        fun showCallEndedOnRemote(view: CallDragView) {
            view.binding.titleTv.text = ResourceUtils.getString(R.string.voicecall_chatpage_ended)
            view.isEnabled = false
        }

        @JvmStatic
        fun showCallCanceled(view: CallDragView) {
            view.binding.titleTv.text = ResourceUtils.getString(R.string.voicecall_chatpage_cancle)
            view.isEnabled = false
        }
    }

    override fun onErrorCode(t: Int) {
        mainHandler.post {
            showElapsedTime(t, this)
        }
    }

    override fun onHangUp() {
        mainHandler.post(HangUpRunnable(this, 2))
    }

    override fun onTimeout() {

    }

    override fun onAccepted() {
    }

    override fun onCallEnd() {
        mainHandler.post(CallEndRunnable(this, 3))
    }

    override fun onRinging() {
        mainHandler.post(RingingRunnable(this, 1))
    }

    override fun onCallStatusChanged(preCallState: CallManager.RCCallStatus) {
        mainHandler.post(DispatchRunnable(this, 3))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The contains check keeps this view from being added to the listener list twice.
        if (!CallManager.getInstance().listeners.contains(this)) {
            CallManager.getInstance().listeners.add(this)
        }
        // Only an active call is shown on attach; in other states the title waits for the next
        // callback.
        if (CallManager.getInstance().callStatus == CallManager.RCCallStatus.RCCallActive) {
            onErrorCode(CallManager.getInstance().errorCode)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener here stops CallManager from holding and calling back a detached
        // view.
        CallManager.getInstance().listeners.remove(this)
    }
}
