/*
 * Holds the feedback screen's media list and runs a two-step flow. uploadFiles uploads each local
 * media item that lacks a remote URL, one at a time, and reports per-item progress through
 * uploadProgress. It then publishes the collected URLs as a JSON array on mediaUrls.
 * submitFeedback sends the type, description, email and a media string to the server, and reports
 * the outcome through submitSuccess or errorMessage. The cancelled flag is shared between callers
 * and the upload coroutine, which checks it before each item and once more before finishing.
 */
package com.briberex.mimolite.message.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.common.util.Upload2AwsUtil
import com.briberex.mimolite.message.ui.MediaItem
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ContentType
import unnamed.CoroutineConfig
import unnamed.FeedbackRequester
import unnamed.SerialDescriptorFactory
import unnamed.UploadTarget
import unnamed.UploadProgress

class FeedbackViewModel : BaseViewModel() {

    private val repository = SerialDescriptorFactory()

    var pageIndex = 1

    val mediaList = arrayListOf<MediaItem>(MediaItem.AddItem)

    val maxMediaCount = 3

    val uploadProgressData = MutableLiveData<UploadProgress>()
    val uploadProgress = uploadProgressData

    val mediaUrlsData = MutableLiveData<String>()
    val mediaUrls = mediaUrlsData

    val errorMessageData = MutableLiveData<String>()
    val errorMessage = errorMessageData


    /**
     * Trims mediaList from the end to at most maxMediaCount entries, or appends the AddItem
     * placeholder when there is room and the last entry is not one already. For example, two media
     * items become [m1, m2, AddItem], while four entries are cut back to three with no placeholder
     * added. last() throws on an empty list, so the list must hold at least one entry.
     */
    fun normalizeMediaList() {
        if (mediaList.size > maxMediaCount) {
            while (mediaList.size > maxMediaCount) {
                mediaList.removeLast()
            }
            return
        }

        if (mediaList.size != maxMediaCount && mediaList.last() !is MediaItem.AddItem) {
            mediaList.add(MediaItem.AddItem)
        }
    }

    // Set to stop a running upload; the upload loop clears it when it stops.
    var cancelled = false

    /**
     * Items are handled in order, and uploaded ones are replaced inside the passed list. On cancel
     * the flag is reset and nothing more is posted. An empty upload path posts an empty string to
     * errorMessage and abandons the remaining items.
     */
    fun uploadFiles(mediaList: MutableList<MediaItem>, totalCount: Int) {
        viewModelScope.launch {
            mediaList.forEachIndexed { index, item ->
                if (cancelled) {
                    cancelled = false
                    return@launch
                }

                if (item is MediaItem.Media) {
                    val isVideo = PictureMimeType.getMimeType(item.mimeType) == 2

                    // Sends totalCount, the current index, and 1 for video or 0 otherwise; the
                    // final report below sends index equal to totalCount with 2.
                    uploadProgressData.value = UploadProgress(
                        totalCount,
                        index,
                        if (isVideo) 1
                        else 0
                    )

                    // Items that already carry a remoteUrl, for example from an earlier run, are
                    // not uploaded again.
                    if (item.remoteUrl.isNullOrEmpty() && item.realPath != null) {
                        val downloadPath = Upload2AwsUtil.uploadFile2Aws(
                            item.realPath,
                            UploadTarget.Folder(
                                if (isVideo) ContentType.Chat
                                else ContentType.Image
                            ),
                            false
                        )

                        if (downloadPath.isEmpty()) {
                            errorMessageData.value = ""
                            return@launch
                        }

                        // Swaps in a copy holding the new remote URL so the JSON built at the end
                        // includes it.
                        mediaList[index] =
                            MediaItem.Media(
                                item.availablePath,
                                item.realPath,
                                item.mimeType,
                                item.aspectRatio,
                                downloadPath,
                                item.key
                            )
                    }
                }
            }

            if (cancelled) {
                cancelled = false
                return@launch
            }

            uploadProgressData.value = UploadProgress(totalCount, totalCount, 2)

            // Non-media entries such as AddItem are dropped, and a media item with a null
            // remoteUrl contributes an empty string, so three uploaded items give a three-element
            // JSON array.
            mediaUrlsData.value =
                GsonUtils.toJson(mediaList.mapNotNull { (it as? MediaItem.Media)?.let { media -> media.remoteUrl ?: "" } })
        }
    }

    val submitSuccessData = MutableLiveData<Boolean>()
    val submitSuccess = submitSuccessData

    fun submitFeedback(
        type: Int,
        desc: String,
        email: String,
        media: String,
    ) {
        viewModelScope.launch {
            // The request runs on CoroutineConfig.DefaultScope, and the result is handled back in
            // viewModelScope. A failure posts the throwable's message, or an empty string, to
            // errorMessage and also shows it as a toast. A success posts true to submitSuccess,
            // and any other result posts its errorMessage().
            when (val response =
                withContext(CoroutineConfig.DefaultScope) { FeedbackRequester(type, desc, email, media).request() }) {
                is ApiResult.Failure -> {
                    errorMessageData.value = response.throwable.message ?: ""
                    showToast(response.throwable.message?:"")
                }
                is ApiResult.Success -> {
                    if (response is ApiResult.Success) {
                        submitSuccessData.value = response is ApiResult.Success
                    } else {
                        errorMessageData.value = ""
                    }
                }

                else -> {
                    errorMessageData.value = response.errorMessage()
                }
            }
        }
    }

}
