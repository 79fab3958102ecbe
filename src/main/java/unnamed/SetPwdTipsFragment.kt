/*
 * Bottom sheet of password tips. onCreateView inflates and stores the binding, which onViewCreated
 * then uses to attach the button clicks. The skip button dismisses the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.DialogSetPwdTipsBinding

class SetPwdTipsFragment : BaseBottomSheetFragment() {
    companion object {
        @JvmField
        val UNUSED_FLAG: Int = 0
    }

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: DialogSetPwdTipsBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        // Inflated without a parent, and only the root view is returned.
        return DialogSetPwdTipsBinding.inflate(LayoutInflater.from(context))
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        binding.btnSetPwd click setPasswordForCurrentWallet@{
        }

        // The label names this click block.
        binding.tvSkip click dismissDialog@{
            dismiss()
        }
    }
}
