package unnamed

import com.briberex.mimolite.common.entity.http.response.community.MyTribeListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** One page of the tribes the user belongs to, for choosing where a topic is posted. */
class MyTribeListRequester(val page: Int) : BaseHttpRequester<MyTribeListResponse>() {

    override fun getPath(): String = "/dynamic/myClubs"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["page"] = page.toString()
    }
}
