package unnamed

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.lib.react.dialog.SettingAlertDialog
import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity

/**
 * The "set up" button of [SettingAlertDialog]: with biometrics available it opens the pay verify
 * settings (where biometric payment is turned on), otherwise the wallet's pay password setting; then
 * the dialog closes.
 */
class PositiveClickListener(private val canUseBiometric: Boolean, private val dialog: SettingAlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val context = dialog.context
        if (canUseBiometric && !dialog.payPasswordOnly) {
            context.startActivity(Intent(context, PayVerifyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                .launchRNWallet(context, WalletLaunchParams.Action("PayPasswordSetting").toParams(), -1)
        }
        dialog.dismiss()
    }
}
