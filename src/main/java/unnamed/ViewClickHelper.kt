/*
 * Click helpers for views. setDebouncedClickListener wraps a listener in DebouncedClickListener
 * with a 500 ms interval. togglePasswordVisibility flips a password field between shown and
 * hidden, swaps the eye icon, and records the new state in the caller's one-element array.
 */
package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView

import social.cyberflow.zapry.R

/**
 * 设置防抖点击监听（间隔500ms）
 * @param listener 原始点击监听器
 */
fun View.setDebouncedClickListener(
    listener: View.OnClickListener?
) {
    setOnClickListener(
        listener?.let {
            // A null listener gives null to setOnClickListener, which clears any listener already
            // set.
            DebouncedClickListener(it, 500L)
        }
    )
}

/**
 * 切换密码可见性（通用）
 * @param etPassword 密码EditText
 * @param ivShow 眼睛图标ImageView
 * @param pwdIsShow 密码是否可见的标志（需传数组以修改引用）
 */
fun togglePasswordVisibility(
    view: AppCompatImageView,
    etPassword: EditText,
    ivShow: AppCompatImageView,
    pwdIsShow: BooleanArray
) {
    // 保存当前选择范围
    val start = etPassword.selectionStart
    val end = etPassword.selectionEnd

    // Example: when pwdIsShow[0] is false, the text is shown, the open-eye icon is set and the
    // flag becomes true. The next call reverses all three.
    if (!pwdIsShow[0]) {
        // 显示密码
        etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        ivShow.setImageResource(R.drawable.svg_eye_open)
        pwdIsShow[0] = true
    } else {
        // 隐藏密码
        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        ivShow.setImageResource(R.drawable.svg_eye_off)
        pwdIsShow[0] = false
    }

    // 恢复选择范围
    etPassword.setSelection(start, end)
}
