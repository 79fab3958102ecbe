/*
 * Shows a seven-column emoji grid with a delete button. Emoji taps and delete go through a
 * ScrollFadeHelper built with emotionListener, and scrolling the grid updates the delete button.
 * The emoji list is built once from EmojiTable and kept in Emotions.eList, so later panels reuse
 * it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.message.databinding.PanelChatEmotionTinyLayoutBinding

class EmotionPanelFragment : BaseFragment() {

    /**
     * Read only in onViewCreated, so it must be set before the view is created to reach the
     * helper.
     */
    var emotionListener: ScrollFadeHelper.FadeListener? = null

    var mBinding: PanelChatEmotionTinyLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root's layout params come from the caller that
        // attaches it.
        mBinding = PanelChatEmotionTinyLayoutBinding.inflate(LayoutInflater.from(context))
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val appContext = requireContext()
        val scrollFadeHelper = ScrollFadeHelper(appContext, emotionListener)
        val emotionRv = mBinding!!.emotionRv
        val emotionDeleteTv = mBinding!!.emotionDeleteTv
        emotionRv.layoutManager = GridLayoutManager(appContext, 7)
        // 表情列表只构建一次并缓存
        val list = Emotions.eList ?: arrayListOf<EmojiItem>().also { list ->
            EmojiTable.emojiMap.entries.forEach {
                // Each key's code points are appended in order to form one emoji string, so a
                // multi-code-point emoji stays a single item.
                val unicode = StringBuilder().also { sb ->
                    it.key.unicode.forEach { code -> sb.appendCodePoint(code) }
                }.toString()
                list.add(EmojiItem(unicode, it.value))
            }
        }.also { Emotions.eList = it }
        val rvAdapter = EmojiAdapter(appContext, list).also {
            it.listener = EmotionInserter(null, scrollFadeHelper)
        }
        emotionRv.adapter = rvAdapter
        emotionRv.addOnScrollListener(ScrollOffsetListener(scrollFadeHelper, emotionDeleteTv))
        // Delete is sent as an insert of null through the same helper that handles emoji taps.
        emotionDeleteTv.setOnClickListener { scrollFadeHelper.insertEmoji(null) }
        // Deferred to a later main-thread pass, after this setup returns, so the button state is
        // computed once the grid has content.
        emotionRv.post { scrollFadeHelper.updateDeleteButton(emotionRv, emotionDeleteTv) }
    }
}
