package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp

/** Opens a discover page DApp in the DApp browser (as the banners open theirs). */
object DAppLauncher {
    fun open(context: Context, app: DAppItem) {
        // the browser needs an activity's fragment manager; from elsewhere nothing opens
        val activity = ActivityUtil.findActivity(context) as? FragmentActivity ?: return
        val dApp = DApp(dappId = app.id, dappName = app.name, dappLogo = app.iconUrl, dappDesc = app.tips, dappUrl = app.url.orEmpty())
        ARouter.getInstance().navigation(TribeComponentService::class.java).launchDAppBrowser(activity, dApp)
    }
}
