package com.briberex.mimolite.common.network.retrofit

import okhttp3.FormBody
import okhttp3.RequestBody
import unnamed.AppContextHolder
import unnamed.ConfigPreference

/**
 * Builds the form bodies every backend call posts. The common fields (the client's api level and the
 * signed-in user's user_id / sessid) are added to each body unless the request set them itself, as the
 * login request does with its own placeholders.
 */
class YXHttpManager {

    companion object {
        const val API = "a_1680591588"

        val instance: Lazy<YXHttpManager> = lazy { YXHttpManager() }
    }

    fun createRequestBody(params: Map<String, Any?>): RequestBody =
        createFormBody(params.entries.filter { it.value != null }.associate { it.key to it.value.toString() })

    fun createFormBody(params: Map<String, String>): RequestBody {
        val fields = LinkedHashMap(params)
        fields.putIfAbsent("api", API)
        if (!fields.containsKey("user_id") && !fields.containsKey("sessid")) {
            val prefs = ConfigPreference
            prefs.getString3("user_id")?.takeIf { it.isNotEmpty() }?.let { fields["user_id"] = it }
            prefs.getString3("sessid")?.takeIf { it.isNotEmpty() }?.let { fields["sessid"] = it }
        }
        return FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
    }

    fun versionName(): String = AppContextHolder.getVersionName(AppContextHolder.getApp()).orEmpty()
}
