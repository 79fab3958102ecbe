/*
 * Full-screen dialog for typing and sending a comment on a topic. The constructor wires the
 * layout: the send button is enabled only for non-blank text, and sending passes the trimmed text
 * and topic to the callback, then closes the dialog. Moves of the input bar report its on-screen
 * top through the same callback. On the first show a PanelSwitchHelper is built on the activity
 * window and kept; when it reports that nothing is open, the dialog dismisses. Every dismiss
 * notifies the callback first.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.doAfterTextChanged
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.PanelView

import com.briberex.mimolite.community.databinding.DialogTopicCommentLayoutBinding

class CommentInputDialog(
    private val activity: Activity,
    private val topic: String?,
    hint: String?,
    private val listener: CommentCallback?
) : AppCompatDialog(activity), DialogInterface.OnKeyListener {

    private var panel: PanelSwitchHelper? = null
    private val binding = DialogTopicCommentLayoutBinding.inflate(LayoutInflater.from(context))

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface CommentCallback {
        fun onCommentSent(content: String, topic: String?)
        /**
         * onDismissed is called in two ways. A real close passes DEFAULT_FLAG, null and false. An
         * input-bar move passes its screen top, the topic or "input", and true.
         */
        fun onDismissed(code: Int, content: String?, sent: Boolean)
    }

    init {
        setContentView(binding.root)
        window?.apply {
            // 居中显示
            setGravity(Gravity.CENTER)
            // 输入法弹出时调整窗口大小
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // The window fills the screen with a transparent background, so the layout's own dimBg
            // covers the area outside the input bar. A tap on dimBg dismisses the dialog.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.1f)
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.dimBg.setOnClickListener { dismiss() }
        binding.editText.hint = hint
        binding.sendBtn.isEnabled = false
        // This runs on every text change, so whitespace-only text such as "   " keeps the send
        // button disabled.
        binding.editText.doAfterTextChanged { binding.sendBtn.isEnabled = !it.isNullOrBlank() }
        binding.sendBtn.setOnClickListener {
            // The text is trimmed before sending, so "  nice  " becomes "nice". The following
            // dismiss also fires onDismissed with DEFAULT_FLAG and sent false.
            listener?.onCommentSent(binding.editText.text.toString().trim(), topic)
            dismiss()
        }

        // When the input bar moves (the keyboard opened or closed), its top on screen goes to the callback.
        binding.bottomInputbarLl.addOnLayoutChangeListener { v, _, top, _, _, _, oldTop, _, _ ->
            if (top != oldTop) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                listener?.onDismissed(location[1], topic ?: "input", true)
            }
        }
    }

    override fun show() {
        // The helper is built only on the first show and kept, so later shows reuse the same
        // helper and its listeners.
        if (panel == null) {
            panel = PanelSwitchHelper.Builder(activity.window, binding.root).apply {
                addKeyboardStateListener(InputStateListener())
                addPanelChangeListener(object : OnPanelChangeListener {
                    override fun onPanel(panel: PanelView?) {
                        Log.d("ti1", "唤起面板 : $panel")
                    }

                    override fun onPanelSizeChange(
                        panel: PanelView?,
                        animRatio: Boolean,
                        height: Int,
                        panelContentLeft: Int,
                        panelContentTop: Int,
                        panelContentRight: Int
                    ) {}

                    override fun onKeyboard() {
                        Log.d("ti1", "唤起系统输入法")
                    }

                    override fun onNone() {
                        Log.d("ti1", "隐藏所有面板")
                        // When the helper reports that no keyboard or panel is open, the dialog
                        // closes itself, which in turn calls onDismissed.
                        dismiss()
                    }
                })

                autoReset = false
            }.build(true)
        }
        super.show()
    }

    override fun dismiss() {
        // This runs on every close path, whether or not a comment was sent, and always before the
        // base dismissal.
        listener?.onDismissed(DEFAULT_FLAG, null, false)
        super.dismiss()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of the back key is consumed. The press and all other keys return false
        // and pass through.
        if (event.action == KeyEvent.ACTION_UP
            && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            dismiss()
            return true
        }
        return false
    }

    class InputStateListener : OnKeyboardStateListener {
        /**
         * The body is empty, so keyboard state changes take no action here.
         */
        override fun onKeyboardChange(state: Boolean, keyboard: Int) {}
    }
}
