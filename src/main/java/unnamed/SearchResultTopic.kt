package unnamed

import com.briberex.mimolite.common.entity.http.response.community.MediaBean

data class SearchResultTopic(
    val dUid: Int?,
    val avatar: String?,
    val nick: String?,
    val did: Int?,
    val title: String?,
    val content: String?,
    val cTime: Long,
    val media: List<MediaBean>?,
    val praisedList: List<Any>? = null,
    val keyword: List<String>? = null,
    val imgType: Int? = null,
) : BaseResultItem()
