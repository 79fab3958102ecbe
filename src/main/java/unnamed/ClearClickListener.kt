package unnamed

import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

/** The old password's clear icon: empties the field. [kind] is the merged click code the screen passes. */
class ClearClickListener(private val activity: ResetPasswordActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.edtOldPwd.text.clear()
    }
}
