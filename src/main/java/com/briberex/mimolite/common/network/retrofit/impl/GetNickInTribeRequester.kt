/*
 * Fetches custom nickname info for one or more users within the group named by tbMid. On success
 * it forwards the whole data object to the group nickname listener, then returns the result
 * unchanged.
 */
package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.GroupNickInfo
import com.briberex.mimolite.common.entity.http.response.GetNickInTribeResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import unnamed.MapFactory

class GetNickInTribeRequester(private val tbMid: String, private val userIdsWithSeparator: String) :
    BaseHttpRequester<GetNickInTribeResponse>() {
    override fun getPath(): String = "/club/getUserCustomInfo"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["tb_mid"] = tbMid
        // Callers supply the ids already joined into one string, and it is sent as given.
        params["ouid"] = userIdsWithSeparator
    }

    override suspend fun request(): ApiResult<GetNickInTribeResponse> {
        return when (val result = super.request()) {
            is ApiResult.Success -> {
                val resp = result.response
                resp.data?.let {
                    MapFactory.groupNickListener?.onGroupNickChanged(
                        GroupNickInfo(
                            userIdsWithSeparator,
                            tbMid,
                            it
                        )
                    )
                }
                result
            }

            else -> result
        }
    }
}
