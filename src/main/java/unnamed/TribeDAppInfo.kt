package unnamed

import com.briberex.mimolite.common.entity.http.response.DAppRecentEnterInfo

/** The recent-enter records of one tribe's DApp channels, by DApp id. */
data class TribeDAppInfo(
    val tribeId: String,
    val recentEnterInfos: Map<String, DAppRecentEnterInfo>?
)
