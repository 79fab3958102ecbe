package unnamed

import com.briberex.mimolite.common.entity.http.response.taskpoint.PointResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** A user's points, level and the points the next level needs. */
class UserPointsRequester(val userId: String) : BaseHttpRequester<PointResponse>() {

    override fun getPath(): String = "/userups/getPoints"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["uid"] = userId
    }
}
