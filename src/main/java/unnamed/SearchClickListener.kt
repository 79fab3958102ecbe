package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the search of clubs and posts. */
class SearchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/community/PrepareSearchActivity").navigation(v.context)
    }
}
