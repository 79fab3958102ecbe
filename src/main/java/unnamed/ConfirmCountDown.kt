package unnamed

import android.os.CountDownTimer

/** The confirm delay of a [ConfirmDialog]: ticks each second to its listener, which is told when it ends. */
class ConfirmCountDown(private val dialog: ConfirmDialog, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        dialog.listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        dialog.listener?.onCancel2()
    }
}
