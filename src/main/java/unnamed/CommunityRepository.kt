package unnamed

import com.briberex.mimolite.common.entity.http.response.community.MyTribeListResponse
import com.briberex.mimolite.common.entity.http.response.community.TopicSubmitResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult

/** The community requests the view models share: publishing a topic and listing the user's tribes. */
class CommunityRepository {

    suspend fun publishTopic(
        title: String?,
        desc: String?,
        tags: String?,
        topicType: Int,
        files: String?,
        circleId: String?,
        duid: String?
    ): ApiResult<TopicSubmitResponse> {
        return PublishTopicRequester(title, desc, tags, topicType, files, circleId, duid).request()
    }

    fun getMyTribeList(page: Int): MyTribeListRequester = MyTribeListRequester(page)
}
