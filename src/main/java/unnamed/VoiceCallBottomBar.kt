/*
 * The bottom button row of a connected voice call: a mic toggle, a loudspeaker toggle and a
 * hang-up button, inflated into this layout. setListeners wires the handlers. The two setters push
 * mic and speaker state in and change each label to match.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.briberex.mimolite.message.databinding.RcVoipCallBottomConnectedButtonLayoutBinding
import social.cyberflow.zapry.R

class VoiceCallBottomBar(context: Context) : LinearLayout(context, null, 0, 0) {
    private var binding: RcVoipCallBottomConnectedButtonLayoutBinding

    init {
        binding =
            RcVoipCallBottomConnectedButtonLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    fun setListeners(
        onClickListener: View.OnClickListener,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
    ) {
        // One checked-change listener serves both toggles, so it has to tell them apart by the
        // button it receives.
        binding.bottomMicCb.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bottomLoudspeakerCb.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bottomHangUpBtn.setOnClickListener(onClickListener)
    }

    fun setLocalMicEnableUI(isCheck: Boolean) {
        // setChecked calls the listener set above whenever the state changes, so state pushed in
        // from code can reach the caller's handler again.
        binding.bottomMicCb.setChecked(isCheck)
        binding.bottomMicCb.setText(if (isCheck) context.getString(R.string.voicecall_button_mac_on) else context.getString(
            R.string.voicecall_button_mac_off
        ))
    }

    fun setLoudSpeakerUI(isLoudSpeaker: Boolean) {
        binding.bottomLoudspeakerCb.setChecked(isLoudSpeaker)
        binding.bottomLoudspeakerCb.setText(
            if (isLoudSpeaker) context.getString(R.string.voicecall_button_spk_on) else context.getString(
                R.string.voicecall_button_spk_off
            )
        )
    }
}
