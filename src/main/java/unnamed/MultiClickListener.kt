/*
 * One click listener serves several unrelated buttons, and kind picks the behaviour. Because
 * target and extra are untyped, each branch casts them to the types it expects. Kind 0 forwards a
 * RecyclerView child click to the quick-adapter listener registered for the clicked view's id.
 * Kind 1 toggles password visibility on the email registration screen. Every other kind acts as a
 * snackbar action.
 */
package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import social.cyberflow.zapry.R

class MultiClickListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = extra as BaseQuickAdapter<*, *>
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is
                // detached or its item is being removed, so such clicks are dropped.
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    // The adapter's child-click listeners, keyed by view id (a private field of
                    // the library's adapter).
                    @Suppress("UNCHECKED_CAST")
                    val listeners = BaseQuickAdapter::class.java.getDeclaredField("mOnItemChildClickArray")
                        .apply { isAccessible = true }.get(adapter) as? SparseArray<BaseQuickAdapter.OnItemChildClickListener<Any?>>
                    // If the array is missing or has no listener for this view id, the click does
                    // nothing.
                    @Suppress("UNCHECKED_CAST")
                    listeners?.get(view.id)?.onItemClick(adapter as BaseQuickAdapter<Any?, *>, view, position)
                }
            }
            1 -> {
                // The shared boolean holder records whether the password is shown. Its value
                // persists between clicks, so each click flips it.
                val pwd = target as Ref.BooleanRef
                val edgeEffectActivity = extra as RegisterWithEmailActivity
                // When the flag is false the text is revealed, the open-eye icon is set and the
                // flag becomes true. The next click masks the text again and sets the flag back to
                // false. binding!! throws if the activity's binding is null.
                if (!pwd.element) {
                    edgeEffectActivity.binding!!.edtInputPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    edgeEffectActivity.binding!!.ivInputEyeOff.setImageResource(R.drawable.svg_eye_open)
                    pwd.element = true
                } else {
                    edgeEffectActivity.binding!!.edtInputPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    edgeEffectActivity.binding!!.ivInputEyeOff.setImageResource(R.drawable.svg_eye_off)
                    pwd.element = false
                }
            }
            else -> {
                // Any kind other than 0 or 1 expects target to be a Snackbar and extra a click
                // listener.
                // The snackbar's action: run the listener, then dismiss the bar.
                (extra as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
        }
    }
}
