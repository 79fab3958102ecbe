/*
 * Wraps a TaskModel list, which is null when the response has no data.
 */
package com.briberex.mimolite.common.entity.http.response.taskpoint

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class TaskListResponse : BaseResponse() {
    val data: ArrayList<TaskModel>? = null
}
