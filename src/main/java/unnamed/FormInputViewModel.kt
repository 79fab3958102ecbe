/*
 * Holds the LiveData for a text input: the input, error, helper and placeholder text. It exposes
 * three of them through the source's getters: title is the input, subtitle the helper and message
 * the error text.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class FormInputViewModel : CommentLiveDataSource {

    /**
     * 用户输入内容
     */
    val inputText = MutableLiveData("")

    /**
     * 错误提示文本
     */
    val errorText = MutableLiveData<CharSequence?>(null)

    /**
     * 辅助提示字符
     */
    val helperText = MutableLiveData<CharSequence?>(null)

    /**
     * 占位符
     */
    val placeholderText = MutableLiveData("")
    /**
     * placeholderText has no getter here and is read only through the public field.
     */
    final override fun getTitleData(): LiveData<String> = inputText

    final override fun getSubtitleData(): LiveData<CharSequence?> {
        return helperText
    }

    final override fun getMessageData(): LiveData<CharSequence?> {
        return errorText
    }

    final override fun stopPolling() {
        // Assigning the current value again makes LiveData notify its observers with the unchanged
        // error text; setValue must run on the main thread.
        errorText.value = errorText.value
    }

    final override fun reset() {
        // Same re-notify trick for the helper text, also main thread only.
        helperText.value = helperText.value
    }


}
