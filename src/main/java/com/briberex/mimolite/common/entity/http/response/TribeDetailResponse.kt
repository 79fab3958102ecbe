/*
 * Response wrapper that carries one TribeInfo as its data payload.
 */
package com.briberex.mimolite.common.entity.http.response

data class TribeDetailResponse(val data: TribeInfo) : BaseResponse()
