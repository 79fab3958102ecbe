/*
 * getRemark receives both userId and nickname. put accepts a remark of any type, and put and
 * remove each take a notify flag.
 */
package com.briberex.mimolite.sdk.im.api

/**
 * 用户备注信息封装接口
 */
interface RemarkApi {
    fun getRemark(userId: String, nickname: String): String
    fun getAll(): AllRemarks
    fun put(userId: String, remark: Any, notify: Boolean)
    fun remove(userId: String, notify: Boolean)
}
