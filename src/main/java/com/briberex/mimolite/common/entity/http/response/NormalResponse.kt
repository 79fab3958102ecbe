package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

/**
 * Generic wrapper for responses whose data shape varies by call.
 */
data class NormalResponse<DATA>(
    @mz4("data") var data: DATA,
) : BaseResponse()
