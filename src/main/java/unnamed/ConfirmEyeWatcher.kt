/*
 * Shows the confirm-password eye icon (ivConfirmEyeOff) while the confirm field holds text, and
 * hides it as soon as the field is emptied. Only afterTextChanged does any work, and the
 * activity's binding must be set before the first edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity

/**
 * 监听输入框变化，控制"显示密码"图标（再次确认密码）的显示/隐藏
 */
class ConfirmEyeWatcher(val activity: RegisterWithEmailActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 文本变化之前的回调
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 文本变化的回调
    }

    override fun afterTextChanged(s: Editable?) {
        val editable = s.toString()
        // 根据输入长度控制"显示密码"图标的显示/隐藏
        if (editable.isNotEmpty()) {
            activity.binding!!.ivConfirmEyeOff.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE also frees the icon's layout space.
            activity.binding!!.ivConfirmEyeOff.visibility = View.GONE
        }
    }
}
