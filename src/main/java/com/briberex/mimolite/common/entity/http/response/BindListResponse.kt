/*
 * Wraps UserAccountData in a data class that does not extend BaseResponse.
 */
package com.briberex.mimolite.common.entity.http.response

data class BindListResponse(val data: UserAccountData)
