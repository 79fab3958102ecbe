/*
 * Turns a DApp search result into a DApp and hands it to the tribe component service, which opens
 * it in the DApp browser on the current activity.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp

/** A DApp row of the search results; tapping it opens the DApp in the DApp browser. */
data class ImageItem(
    val name: String?,
    val icon: String?,
    val url: String?,
    val tips: String?,
    val dappId: String,
) : BaseResultItem() {

    fun goTo() {
        // Nothing opens when there is no current activity or it is not a FragmentActivity.
        val activity = ActivityUtil.currentActivity() as? androidx.fragment.app.FragmentActivity ?: return
        val dApp = DApp(
            dappId = dappId,
            dappDesc = tips.orEmpty(),
            dappLogo = icon.orEmpty(),
            dappName = name.orEmpty(),
            dappUrl = url.orEmpty()
        )
        ARouter.getInstance().navigation(TribeComponentService::class.java)?.launchDAppBrowser(activity, dApp)
    }
}
