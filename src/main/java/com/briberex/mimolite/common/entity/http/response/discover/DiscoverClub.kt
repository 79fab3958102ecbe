package com.briberex.mimolite.common.entity.http.response.discover

/**
 * user_count defaults to a non-null Int, while new_user may be null.
 */
class DiscoverClub(
    // 俱乐部id
    val id: String?,
    // 俱乐部名称
    val name: String?,
    // 俱乐部头像
    val avatar: String?,
    // 俱乐部简介
    val desc: String?,
    // 俱乐部成员数
    val user_count: Int,
    // 最新成员
    val new_user: List<String>?
)
