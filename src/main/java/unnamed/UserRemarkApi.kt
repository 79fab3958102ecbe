package unnamed

import android.content.Context
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.sdk.im.api.AllRemarks
import com.briberex.mimolite.sdk.im.api.RemarkApi
import com.briberex.mimolite.sdk.im.entity.event.RemarkChangeEvent
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

/**
 * The remarks (names given to contacts) of the logged-in user [ownerId], kept in the remark
 * preference file the IM config names, one file per user.
 */
class UserRemarkApi(private val ownerId: String) : RemarkApi {
    private val prefs
        get() = BaseYXApp.getInstance().getSharedPreferences(
            (HuanXinWrapper.instance.config?.remarkKVFile ?: "im_remark") + "_" + ownerId,
            Context.MODE_PRIVATE,
        )

    /** The remark of [userId], or [nickname] when there is none. */
    override fun getRemark(userId: String, nickname: String): String =
        prefs.getString(userId, null)?.takeIf { it.isNotEmpty() } ?: nickname

    override fun getAll(): AllRemarks {
        val all = prefs.all.mapNotNull { (k, v) -> (v as? String)?.let { k to it } }
        return AllRemarks(all.map { it.first }, all.map { it.second })
    }

    override fun put(userId: String, remark: Any, notify: Boolean) {
        prefs.edit().putString(userId, remark.toString()).apply()
        if (notify) HuanXinWrapper.instance.dispatchBusinessEvent(RemarkChangeEvent())
    }

    override fun remove(userId: String, notify: Boolean) {
        prefs.edit().remove(userId).apply()
        if (notify) HuanXinWrapper.instance.dispatchBusinessEvent(RemarkChangeEvent())
    }
}

/** No one is logged in: no remarks, and nothing is kept. */
object EmptyRemarkApi : RemarkApi {
    override fun getRemark(userId: String, nickname: String): String = nickname
    override fun getAll(): AllRemarks = AllRemarks(emptyList(), emptyList())
    override fun put(userId: String, remark: Any, notify: Boolean) {}
    override fun remove(userId: String, notify: Boolean) {}
}
