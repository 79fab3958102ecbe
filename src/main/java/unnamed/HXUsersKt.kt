package unnamed

import com.briberex.mimolite.common.entity.http.response.ResponseContainsUserInfo
import com.briberex.mimolite.sdk.im.huanxin.HXUser

/** The users a backend reply carries (entries without an id are left out). */
fun List<ResponseContainsUserInfo>?.toHXUsers(): List<HXUser> =
    orEmpty().mapNotNull { info ->
        info.getUId()?.takeIf { it.isNotEmpty() }?.let { HXUser(it, info.getUNick().orEmpty(), info.getUAvatar().orEmpty()) }
    }
