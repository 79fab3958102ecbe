package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** The search button of the tribe home page's tab bar: opens the search of clubs and posts. */
class TabSearchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/community/PrepareSearchActivity").navigation(v.context)
    }
}
