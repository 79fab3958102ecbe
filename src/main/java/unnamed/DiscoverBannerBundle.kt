/*
 * Carries a discover header together with its banner entries as one value.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BannerShowData
import com.briberex.mimolite.common.entity.http.response.discover.DiscoverBannerData

class DiscoverBannerBundle(
    val header: DiscoverBannerData,
    val banner: List<BannerShowData>
)
