/*
 * Puts a clicked emoji's text at the edit field's cursor, or hands it to the helper's listener
 * when no field is given.
 */
package unnamed

import android.widget.EditText

/**
 *
 * 表情输入，传入 EditText or callback
 */
class EmotionInserter(val editText: EditText?, val holder: ScrollFadeHelper) : EmojiAdapter.OnEmojiClickListener {

    override fun onEmojiClick(emotionEntity: EmojiItem) {
        val emotion = emotionEntity.content
        if (editText != null) {
            val start = editText.selectionStart
            editText.text.insert(start, emotion)
        } else {
            holder.listener?.onItemChanged(emotion)
        }
    }
}
