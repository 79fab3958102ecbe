/*
 * Requests club tags from the /club/getClubTag path and reads them as ClubTagsResponse, adding no
 * parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.discover.ClubTagsResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class ClubTagsRequester : BaseHttpRequester<ClubTagsResponse>() {
    override fun getPath(): String = "/club/getClubTag"

    override fun fillParams(params: HashMap<String, Any?>) {
    }
}
