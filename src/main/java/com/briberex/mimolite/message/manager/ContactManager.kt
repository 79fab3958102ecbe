/*
 * Tracks pending friend-request uids in an MMKV string set, keyed by the current user's id, and
 * publishes the set's size through unHandleCount. Removing a uid reads the set, drops the uid,
 * writes it back and updates the count; addContact forwards only non-empty uids. Access goes
 * through the lazy getInstance singleton.
 */
package com.briberex.mimolite.message.manager

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.tencent.mmkv.MMKV

/**
 * 联系人管理者，维护未处理的好友请求和数量的改变
 */
class ContactManager {
    private val mmkvHolder = lazy { MMKV.mmkvWithID("UnHandleFriendRequest", 0) }

    val mmkv get() = mmkvHolder.value

    //处理未处理的好友请求数量
    val unHandleCount = MutableLiveData<Int>()

    /**
     * The same LiveData object as unHandleCount, not a copy.
     */
    val countData = unHandleCount

    /**
     * LiveData's value setter must be called on the main thread. If no set is stored, null is
     * written back and the count becomes 0.
     */
    fun removeUnHandledRequest(uid: String) {
        val key = String.format("%s", PersonalUserInfoManager.instance.userInfo.value.userId)
        val set: MutableSet<String>? = mmkv.getStringSet(key, null)
        set?.contains(uid)
        set?.remove(uid)
        mmkv.putStringSet(key, set)
        unHandleCount.value = set?.size ?: 0
    }

    /** [uid] is a contact now: a friend request still pending from them is settled. */
    fun addContact(uid: String?) {
        if (!uid.isNullOrEmpty()) removeUnHandledRequest(uid)
    }

    companion object Instance {
        private val holder = lazy { ContactManager() }

        @JvmStatic
        fun getInstance(): ContactManager{
            return holder.value
        }
    }
}
