package com.briberex.mimolite.common.entity.http.response

/**
 * 添加群成员的响应对象
 */
class AddGroupMemberResponse : BaseResponse()
