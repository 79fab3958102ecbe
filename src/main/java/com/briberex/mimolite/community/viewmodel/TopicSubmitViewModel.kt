/*
 * Holds the state for composing a community topic: the chosen primary topic, the tags, and a media
 * grid whose EmptyMediaItem entry acts as the add slot. uploadFiles uploads each media item
 * through Upload2AwsUtil and posts progress to uploadProgress. When every item succeeds, it posts
 * a JSON array describing the media to mediaJson. That JSON, the joined tags and primaryTopic's id
 * and duid can then go to topicSubmit, which posts the result to submittedTopic or errorMessage.
 * Callers get results only by observing the LiveData fields.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.entity.http.response.community.TopicPrimaryBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CommunityRepository
import unnamed.CoroutineConfig
import unnamed.FlowEventType
import unnamed.MyTribeListRequester
import unnamed.StorageSource
import unnamed.TopicMedia
import unnamed.UploadPaths
import unnamed.UploadTarget
import unnamed.UploadProgress

class TopicSubmitViewModel : BaseViewModel() {
    private val repository = CommunityRepository()

    /** 主要话题 */
    var primaryTopic: TopicPrimaryBean? = null

    /** 标签列表 */
    var tagNames: ArrayList<String>? = null

    /**
     * Starts with one placeholder entry. normalizeMediaItems counts that placeholder toward
     * maxMediaCount.
     */
    val mediaList: ArrayList<TopicMedia> = arrayListOf(TopicMedia.EmptyMediaItem)
    val maxMediaCount = 9
    /**
     * Set to true from outside to stop a running uploadFiles. It is checked before each item and
     * after the loop, and reset to false when it stops the upload.
     */
    var uploadAborted = false

    private val _uploadProgress = MutableLiveData<UploadProgress>()
    val uploadProgress: MutableLiveData<UploadProgress> = _uploadProgress

    private val _mediaJson = MutableLiveData<String>()
    val mediaJson: MutableLiveData<String> = _mediaJson

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage

    private val _submittedTopic = MutableLiveData<TopicBean?>()
    val submittedTopic: MutableLiveData<TopicBean?> = _submittedTopic

    private val _tribeList = MutableLiveData<List<MyTribeBean>?>()
    val tribeList: MutableLiveData<List<MyTribeBean>?> = _tribeList

    /**
     * 标准化 mediaList：
     * - 超过最大数量，移除多余项
     * - 未满且末尾非 Add 时追加 Add
     */
    fun normalizeMediaItems() {
        // Extra entries are dropped from the end, so 11 entries become 9.
        if (mediaList.size > maxMediaCount) {
            while (mediaList.size > maxMediaCount) {
                mediaList.removeLast()
            }
        } else if (mediaList.size != maxMediaCount && mediaList.last() !is TopicMedia.EmptyMediaItem) {
            mediaList.add(TopicMedia.EmptyMediaItem)
        }
    }

    /** 以英文逗号拼接标签列表 */
    fun joinTags(): String {
        // For ["a","b"] this gives "a,b". It gives an empty string when tagNames is null.
        return tagNames?.joinToString(",") ?: ""
    }

    /**
     * 获取我的部落列表，
     * 成功后写入 [tribeList] LiveData，失败时打印日志。
     */
    fun getTribeList() {
        viewModelScope.launch {
            // Only page 1 of the tribe list is requested.
            val result = MyTribeListRequester(page = 1).request()
            if (result is ApiResult.Success) {
                // A success whose payload has no list posts null.
                _tribeList.value = result.data.data?.list
            } else {
                AppLogger.error("TopicSubmitViewModel", "获取部落列表失败")
            }
        }
    }

    /**
     * 提交话题：调用 repository.publishTopic，成功后写入 [submittedTopic]，
     * 失败时写入 [errorMessage] 并弹出 toast。
     */
    fun topicSubmit(title: String?, text: String?, tbMids: String?, media: String?) {
        viewModelScope.launch {
            // publishTopic runs on CoroutineConfig.DefaultScope. After withContext returns, the
            // code resumes in viewModelScope's context, where the LiveData values are set
            // directly.
            val result = withContext(CoroutineConfig.DefaultScope) {
                repository.publishTopic(
                    title = title,
                    desc = text,
                    tags = tbMids,
                    topicType = 0,
                    files = media,
                    circleId = primaryTopic?.id,
                    duid = primaryTopic?.duid
                )
            }
            if (result is ApiResult.Success) {
                val topic = result.data?.data?.info
                if (topic != null) {
                    _submittedTopic.value = topic
                    // 发送发帖成功事件
                    FlowEventManager.getInstance().send(FlowEventType.TopicPublished)
                } else {
                    // A success without topic info posts null and sends no TopicPublished event.
                    _submittedTopic.value = null
                }
            } else {
                _errorMessage.value = result.message()
                showToast(result.message())
            }
        }
    }

    /**
     * 上传文件列表并生成 media JSON。
     * 
     * @param totalCount 媒体总数
     * @param mediaList 待上传的文件列表
     */
    fun uploadFiles(totalCount: Int, mediaList: ArrayList<TopicMedia>) {
        // Clears any earlier abort request so it cannot stop this upload.
        uploadAborted = false
        
        viewModelScope.launch {
            // Counts every entry passed, placeholders included, so the reported position follows
            // the list index.
            var currentPosition = 0
            
            for (media in mediaList) {
                if (uploadAborted) {
                    uploadAborted = false
                    return@launch
                }
                
                if (media !is TopicMedia.Media) {
                    currentPosition++
                    continue
                }
                
                // The third UploadProgress value is 1 while a video uploads, 0 for an image and 2
                // once all uploads are done.
                val isVideo = PictureMimeType.getMimeType(media.mimeType) == SelectMimeType.ofVideo()
                
                // 更新进度
                _uploadProgress.value = UploadProgress(totalCount, currentPosition, if (isVideo) 1 else 0)
                
                // 先上传视频封面
                var thumbUrl: String? = null
                if (isVideo) {
                    // A cover URL that is already stored is reused. If there is neither a stored
                    // URL nor a local thumbnail path, thumbUrl stays null.
                    if (media.remoteVideoThumbUrl.isNullOrEmpty()) {
                        if (media.videoThumbnailPath != null) {
                            thumbUrl = Upload2AwsUtil.uploadFile2Aws(
                                media.videoThumbnailPath!!,
                                UploadTarget.Folder(UploadPaths.Topic.cover),
                                compressImageIfNeed = true
                            )
                            
                            // A failed cover upload posts an empty error string and ends the whole
                            // upload. Items uploaded before it keep their remote URLs.
                            if (thumbUrl.isNullOrEmpty()) {
                                _errorMessage.value = ""
                                return@launch
                            }
                        }
                    } else {
                        thumbUrl = media.remoteVideoThumbUrl
                    }
                }
                
                // 上传主文件
                if (media.remoteUrl.isNullOrEmpty() && media.availablePath != null) {
                    // Images are uploaded with compression requested and videos without it.
                    val uploadPath = if (isVideo) UploadPaths.Topic.video else UploadPaths.Topic.image
                    val isAll = !isVideo
                    
                    val url = Upload2AwsUtil.uploadFile2Aws(
                        media.availablePath!!,
                        UploadTarget.Folder(uploadPath),
                        compressImageIfNeed = isAll
                    )
                    
                    // A failed main upload also posts an empty error and stops before the JSON is
                    // built.
                    if (url.isNullOrEmpty()) {
                        _errorMessage.value = ""
                        return@launch
                    }
                    
                    // Storing the URLs on the item lets a later call skip files that already
                    // uploaded.
                    media.remoteUrl = url
                    media.remoteVideoThumbUrl = thumbUrl
                }
                
                currentPosition++
            }
            
            // Catches an abort requested while the last item was uploading.
            if (uploadAborted) {
                uploadAborted = false
                return@launch
            }
            
            // 进度置为最大
            _uploadProgress.value = UploadProgress(totalCount, totalCount, 2)
            
            // 生成 media JSON
            val mediaMapList = ArrayList<HashMap<String, String>>()
            // Only real Media entries go into the JSON, so placeholders are skipped. A video adds
            // duration and thumb to url, type and aspectRatio.
            for (perFile in mediaList) {
                if (perFile !is TopicMedia.Media) continue
                val map = HashMap<String, String>()
                val isVideo = PictureMimeType.getMimeType(perFile.mimeType) == SelectMimeType.ofVideo()
                
                // A missing remote URL is written as an empty string.
                map["url"] = perFile.remoteUrl ?: ""
                map["type"] = if (isVideo) "video" else "img"
                map["aspectRatio"] = perFile.aspectRatio.toString()
                if (isVideo) {
                    map["duration"] = perFile.duration.toString()
                    map["thumb"] = perFile.remoteVideoThumbUrl ?: ""
                }
                mediaMapList.add(map)
            }
            // The list of maps is serialized with GsonUtils into a single JSON array string.
            _mediaJson.value = GsonUtils.toJson(mediaMapList)
        }
    }
}
