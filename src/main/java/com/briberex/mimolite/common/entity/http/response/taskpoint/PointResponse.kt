/*
 * Wraps a PointModel payload, which is null when the response has none.
 */
package com.briberex.mimolite.common.entity.http.response.taskpoint

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class PointResponse : BaseResponse() {
    val data: PointModel? = null
}
