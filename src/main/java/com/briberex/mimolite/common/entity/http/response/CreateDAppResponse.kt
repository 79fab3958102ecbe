/*
 * Response wrapper whose data field holds the created DApp's details.
 */
package com.briberex.mimolite.common.entity.http.response

data class CreateDAppResponse(val data: DAppResponse) : BaseResponse()
