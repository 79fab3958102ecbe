/*
 * Turns a recommended DApp entry into a DApp and hands it to the tribe component's browser
 * launcher, found through ARouter.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.community.RecommDAppsList

/** A recommended DApp row of the topic feed: a tap opens the DApp in the DApp browser. */
class DAppClickListener(private val data: RecommDAppsList, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view's own context is tried first, then the current activity; if neither is a
        // FragmentActivity the tap is dropped.
        val activity = v.context as? FragmentActivity ?: ActivityUtil.currentActivity() as? FragmentActivity ?: return
        val dApp = DApp(
            dappId = data.dappId.orEmpty(),
            dappDesc = data.dappDesc,
            dappLogo = data.dappLogo,
            dappName = data.dappName,
            dappUrl = data.dappUrl
        )
        AppLogger.i("DAppClickListener", "open dapp ${data.dappId} from $source")
        // The safe call skips the launch when navigation returns no service.
        ARouter.getInstance().navigation(TribeComponentService::class.java)?.launchDAppBrowser(activity, dApp)
    }
}
