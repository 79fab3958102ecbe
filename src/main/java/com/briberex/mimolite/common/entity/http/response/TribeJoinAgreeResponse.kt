/*
 * Pairs a BaseResponse with the TribeJoinAgreeData payload in its data field.
 */
package com.briberex.mimolite.common.entity.http.response

data class TribeJoinAgreeResponse(
    val data: TribeJoinAgreeData,
) :BaseResponse()
