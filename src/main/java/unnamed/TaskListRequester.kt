package unnamed

import com.briberex.mimolite.common.entity.http.response.taskpoint.TaskListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The signed-in user's point tasks with their progress (status 0 open, 1 done, 2 reward claimed). */
class TaskListRequester : BaseHttpRequester<TaskListResponse>() {

    override fun getPath(): String = "/userups/getTasks"

    override fun fillParams(params: HashMap<String, Any?>) {
    }
}
