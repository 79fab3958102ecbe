/*
 * Wraps any data type; as a data class, its equals and toString cover only data.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

data class NormalResponse<DATA>(
    @SerializedName("data") var data: DATA,
) : BaseResponse()
