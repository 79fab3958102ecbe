package unnamed

import com.briberex.mimolite.sdk.im.huanxin.manager.YXGroupManager
import com.briberex.mimolite.sdk.im.huanxin.manager.YXUserCustomInfoManager

/** The IM layer's managers: groups, per-conversation user info, and the message-encryption keys. */
object ManagerHolder {
    /** Set by the encryption manager when it is created. */
    @Volatile
    var manager: KeyInfoProvider? = null

    val msgEncryptManager: KeyInfoProvider
        get() = checkNotNull(manager) { "no message encryption manager yet" }

    val groupManager: YXGroupManager
        get() = YXGroupManager.instance

    val userCustomInfoManager: YXUserCustomInfoManager
        get() = YXUserCustomInfoManager.instance

    /** Set by the custom-info manager when it is made. */
    @Volatile
    var customInfoProvider: UserCustomInfoProvider? = null
}
