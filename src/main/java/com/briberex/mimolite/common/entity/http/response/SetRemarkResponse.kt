package com.briberex.mimolite.common.entity.http.response

/**
 * Decription: 设置备注
 */
class SetRemarkResponse:BaseResponse() {
}
