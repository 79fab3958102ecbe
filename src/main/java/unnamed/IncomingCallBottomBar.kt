/*
 * Inflates the answer and hang-up buttons into this LinearLayout and exposes them, so one click
 * listener can serve both and tell them apart by the clicked view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.briberex.mimolite.message.databinding.RcVoipCallBottomIncomingButtonLayoutBinding

/** Bottom bar of an incoming voice call: answer and hang up. */
class IncomingCallBottomBar(context: Context) : LinearLayout(context) {
    /**
     * Inflated with attachToParent true, so the layout's buttons become children of this bar.
     */
    private val binding = RcVoipCallBottomIncomingButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnChildClickListener(listener: View.OnClickListener) {
        binding.rcVoipCallAnswerBtn.setOnClickListener(listener)
        binding.bottomHangUpComingBtn.setOnClickListener(listener)
    }

    fun answerButton(): View = binding.rcVoipCallAnswerBtn

    fun hangUpButton(): View = binding.bottomHangUpComingBtn
}
