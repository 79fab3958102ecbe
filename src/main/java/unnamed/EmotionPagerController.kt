/*
 * Supplies the pages of the emotion pager in the bottom input: a tiny panel, a large panel and,
 * when tribeId is set, a tribe panel. The large and tribe fragments are made on first request and
 * then reused. So the listener, tribeId and isTribeMaster must be set before pages are created.
 * emotionTinyFragment must also be assigned before position 0 is asked for.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.message.ui.chat.BottomInputFragment
import com.briberex.mimolite.message.ui.chat.layout.EmotionLargeFragment

class EmotionPagerController(fragment: BottomInputFragment) {
    private val fragment: Fragment = fragment

    inner class EmotionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // A null or empty tribeId gives 2 pages, and any other value gives 3.
            return if (TextUtils.isEmpty(tribeId)) 2 else 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> emotionTinyFragment
                1 -> {
                    // The listener is handed over only here, so changing emotionFragmentListener
                    // later does not reach a fragment that already exists.
                    if (emotionLargeFragment == null) {
                        emotionLargeFragment = EmotionLargeFragment.newInstance()
                        emotionLargeFragment!!.listener = emotionFragmentListener
                    }
                    emotionLargeFragment!!
                }
                else -> {
                    if (emotionTribeFragment == null) {
                        // tribeId and isTribeMaster are captured when the fragment is created, so
                        // later changes to them do not reach it.
                        emotionTribeFragment = EmotionLargeFragment.newInstance(tribeId, isTribeMaster)
                        emotionTribeFragment!!.listener = emotionFragmentListener
                    }
                    emotionTribeFragment!!
                }
            }
        }
    }

    var emotionFragmentListener: EmotionLargeFragment.EmotionSelectListener? = null
    var tribeId: String? = null
    var isTribeMaster = false
    lateinit var emotionTinyFragment: EmotionPanelFragment
    private var emotionLargeFragment: EmotionLargeFragment? = null
    private var emotionTribeFragment: EmotionLargeFragment? = null
}
