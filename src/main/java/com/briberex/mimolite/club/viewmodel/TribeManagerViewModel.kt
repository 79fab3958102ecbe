/*
 * Edits and removes a tribe through the repository's tribe API, optionally uploading an avatar or
 * cover image first and adding the returned URL to the update parameters. modifyDApp and remove
 * return a new LiveData on each call that carries only that request's result. modifyDesc,
 * uploadCover and update report through the shared response LiveData instead. All work runs in
 * viewModelScope, and results are ApiResult values produced by requestCatching.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import unnamed.AppLogger
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.UploadTarget
import unnamed.UploadPaths

class TribeManagerViewModel : BaseViewModel() {
    val repository: TribeManagerRepository = TribeManagerRepository.getInstance()

    private val _responseLiveData = MutableLiveData<ApiResult<Any>>()
    /**
     * Exposes the same instance as the private field; it receives update results and modifyDesc's
     * upload failure.
     */
    val responseLiveDataView: MutableLiveData<ApiResult<Any>> = _responseLiveData

    private val _uploadedUrlLiveData = MutableLiveData<String>()
    /**
     * Set only when modifyDesc's avatar upload returns a non-empty URL.
     */
    val uploadedUrlView: MutableLiveData<String> = _uploadedUrlLiveData

    /**
     * Callers must observe the returned LiveData, because a fresh one is created on every call.
     */
    fun modifyDApp(dApp: DApp, tribeId: String): MutableLiveData<ApiResult<Any>> {
        AppLogger.d(TAG, "modifyDApp() called with: dApp = $dApp, tribeId = $tribeId")
        val livedata = MutableLiveData<ApiResult<Any>>()
        val params = hashMapOf<String, String>().apply {
            put("id", tribeId)
            put("type", "DAPP")
            put("dapp_name", dApp.dappName)
            put("dapp_desc", dApp.dappDesc)
            put("dapp_url", dApp.dappUrl)
            put("dapp_logo", dApp.dappLogo)
            put("dapp_id", dApp.id)
        }

        // When both flags are empty, defaults are sent with is_custom 0; otherwise the DApp's own
        // flags are sent with is_custom 1. For example, isOfficial "1" and isDel "" take the else
        // branch and send an empty is_del.
        if (dApp.isDel.isEmpty() && dApp.isOfficial.isEmpty()) {
            params["is_official"] = "2"
            params["is_del"] = "0"
            params["is_custom"] = "0"
        } else {
            params["is_official"] = dApp.isOfficial
            params["is_del"] = dApp.isDel
            params["is_custom"] = "1"
        }

        AppLogger.d(TAG, "modifyDApp: params is $params")

        // postValue is used below because this block runs on the CoroutineConfig.DefaultScope
        // context rather than necessarily on the main thread.
        viewModelScope.launch(CoroutineConfig.DefaultScope) {
            runLoading {
                val response: ApiResult<Any> = requestCatching {
                    repository.tribeApi.updateTribe(params)
                }

                livedata.postValue(response)
            }
        }

        return livedata
    }

    // 修改描述信息
    fun modifyDesc(coverFilePath: String?, params: HashMap<String, String>) {
        viewModelScope.launch {
            runLoading {
                // A null or empty path skips the upload, and the update goes out with the original
                // params.
                val uploadedCoverUrl: String? = if (coverFilePath.isNullOrEmpty()) {
                    null   // 不上传头像
                } else {
                    withContext(CoroutineConfig.DefaultScope) {
                        // 上传头像
                        val url = Upload2AwsUtil.uploadFile2Aws(coverFilePath, UploadTarget.Folder(UploadPaths.Tribe.avatar), true)
                        // A failed upload posts a Failure, yields null and still continues to
                        // update with the unchanged params.
                        if (url.isNullOrEmpty()) {
                            _responseLiveData.postValue(ApiResult.Failure(Exception("upload error")))
                            null
                        } else {
                            _uploadedUrlLiveData.postValue(url)
                            url
                        }
                    }
                }
                // The caller's map is copied before avatar is added, so it is never modified.
                val newParams = if (uploadedCoverUrl.isNullOrEmpty()) {
                    params as Map<String, String>
                } else {
                    HashMap(params).apply { put("avatar", uploadedCoverUrl) }
                }
                // update launches its own coroutine, so this runLoading block does not wait for
                // the network call.
                update(newParams)
            }
        }
    }

    fun remove(id: String): MutableLiveData<ApiResult<Any>> {
        val livedata = MutableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            runLoading {
                val response = requestCatching {
                    repository.tribeApi.removeTribe(id)
                }

                livedata.postValue(response)
            }
        }

        return livedata
    }

    /**
     * Unlike the other requests, this one is not wrapped in runLoading.
     */
    fun update(params: Map<String, String>) {
        AppLogger.d(TAG, "update() called with: params = $params")
        viewModelScope.launch {
            val response = requestCatching {
                repository.tribeApi.updateTribe(params)
            }

            _responseLiveData.postValue(response)
        }
    }

    fun uploadCover(coverFilePath: String, params: Map<String, String>) {
        viewModelScope.launch {
            runLoading {
                withContext(CoroutineConfig.DefaultScope) {
                    val uploadedCoverUrl: String? = Upload2AwsUtil.uploadFile2Aws(coverFilePath, UploadTarget.Folder(UploadPaths.Tribe.cover), true)
                    // A null or empty URL ends silently, and no update or failure is posted.
                    if (uploadedCoverUrl.isNullOrEmpty()) return@withContext

                    // The cover URL is sent under the bg key on a copy of the caller's map.
                    val newParams = HashMap(params).apply { put("bg", uploadedCoverUrl) }
                    update(newParams)
                }
            }
        }

    }

    companion object {
        private const val TAG = "TribeManagerViewModel"
    }

}
