package com.briberex.mimolite.sdk.im.api

import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo

/**
 * 艾特别人的帮助类
 */
interface IAtOthersHelper {
    /**
     * 添加要@人的id
     */
    fun addAtUser(uid: String)
    /**
     * 获取本次本当中在文本中被@的用户名
     */
    fun getAtMessageUsernames(content: String, cid: String): List<AtUserInfo>?
    /**
     * 清空@的用户列表
     */
    fun cleanToAtUserList()
}
