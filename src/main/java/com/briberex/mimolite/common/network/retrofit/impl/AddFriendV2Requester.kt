/*
 * Builds the add-contact request: user id, context and remark go in as plain fields, while type
 * and title are serialized together as a JSON source object.
 */
package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.http.response.AddFriendResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.briberex.mimolite.common.util.GsonUtils

class AddFriendV2Requester(private val type: Int?, private val uid: String,
                         private val context: String?, private val remark: String?, private val title: String?): BaseHttpRequester<AddFriendResponse>() {
    override fun getPath(): String = "/contacts/setContactFan"

    override fun fillParams(params: HashMap<String, Any?>) {
        // Fixed at "1"; the constructor's type reaches the server only inside the source JSON.
        params["type"] = "1"
        params["ouid"] = uid
        params["context"] = context
        // A null remark becomes an empty string, while a null context is passed through as null.
        params["remark"] = remark ?: ""
        params["source"] = GsonUtils.toJson(SourceData(this.type, title))
    }

    data class SourceData(
        val type: Int?,
        val title: String?
    )
}
