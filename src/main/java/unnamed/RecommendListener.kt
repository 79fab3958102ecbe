package unnamed

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/** A tap on a row of the recommended apps on the app-room page. */
fun interface RecommendListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
