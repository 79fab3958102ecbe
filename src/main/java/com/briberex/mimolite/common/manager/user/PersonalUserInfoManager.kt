/*
 * Holds the signed-in user's profile and notification switches in a StateFlow that mirrors what
 * ConfigPreference has stored. Construction reads the stored values once on the calling thread.
 * setUserInfo writes every field to preferences and then reads them back, so the flow shows what
 * was stored rather than the object passed in. Callers observe userInfo, or read userId for the
 * current value. One shared manager is created lazily through the companion.
 */
package com.briberex.mimolite.common.manager.user

import android.os.SystemClock
import com.briberex.mimolite.common.storage.kv2.BasePreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import unnamed.ConfigPreference
import unnamed.Logger2
import unnamed.PersonalUserInfo

class PersonalUserInfoManager {
    /**
     * Starts from a default PersonalUserInfo, but the init block replaces it from preferences
     * before construction returns.
     */
    private val userInfoFlow = MutableStateFlow(PersonalUserInfo())
    val userInfo: StateFlow<PersonalUserInfo> = userInfoFlow.asStateFlow()

    /**
     * Returns an empty string when no user id is held.
     */
    val userId: String
        get() = userInfo.value.userId.orEmpty()

    /**
     * Must stay below userInfoFlow: Kotlin runs initializers in declaration order, and loading
     * assigns to that flow.
     */
    init {
        initialize()
    }

    private fun initialize() {
        val tm = SystemClock.elapsedRealtime()
        // loadUserInfoFromPreferences is not suspending, so this only wraps a synchronous read.
        runBlocking {
            loadUserInfoFromPreferences()
        }
        val dt = SystemClock.elapsedRealtime() - tm
        Logger2.info("PersonalUserInfoManager", "initialize spent $dt")
    }

    fun setUserInfo(personalUserInfo: PersonalUserInfo) {
        runBlocking {
            Logger2.debug("PersonalUserInfoManager", "personalUserInfo $personalUserInfo")
            ConfigPreference.saveAccountInfo(
                userId = personalUserInfo.userId,
                sessionId = personalUserInfo.sessionId,
                nickname = personalUserInfo.nickname,
                desc = personalUserInfo.desc,
                avatar = personalUserInfo.avatar,
                cover = personalUserInfo.cover,
                pwdSet = personalUserInfo.pwdSet,
                address = personalUserInfo.address,
                userType = personalUserInfo.userType,
                userConfig = personalUserInfo.userConfig,
                soundOpen = personalUserInfo.openSound,
                vibrateOpen = personalUserInfo.openVibrate,
                notificationOpen = personalUserInfo.openNotification,
                senderContentOpen = personalUserInfo.openShowSenderContent,
                badgesOpen = personalUserInfo.openBadges,
                false
            )
            // The flow is refreshed from storage rather than from the argument. Any
            // PersonalUserInfo property not read back below takes its constructor default.
            loadUserInfoFromPreferences()  // 更新到 Flow
        }
    }

    private fun loadUserInfoFromPreferences() {
        val preferences: BasePreference = ConfigPreference
        // Missing keys yield empty strings here and 0 for the switches below. A fresh install
        // therefore has userId "" and every switch at 0.
        val userId = preferences.getString3("user_id").orEmpty()
        val nickname = preferences.getString3("nick").orEmpty()
        val sessionId = preferences.getString3("sessid").orEmpty()
        val desc = preferences.getString3("desc").orEmpty()
        val avatar = preferences.getString3("avatar").orEmpty()
        val cover = preferences.getString3("cover").orEmpty()
        val pwdSet = preferences.getString3("pwd_set").orEmpty()
        // Read back into the address field, which saveAccountInfo receives as address.
        val wallet = preferences.getString3("wallet_address").orEmpty()
        val userType = preferences.getString3("user_type").orEmpty()
        val userConfig = preferences.getString3("user_config").orEmpty()
        val soundOpen = preferences.getInt2("sound_open", 0)
        val vibrateOpen = preferences.getInt2("vibrate_open", 0)
        val notificationOpen = preferences.getInt2("notification_open", 0)
        val badgesOpen = preferences.getInt2("badges_open", 0)
        val senderContentOpen = preferences.getInt2("sender_content_open", 0)

        val personalUserInfo = PersonalUserInfo(
            userId = userId,
            sessionId = sessionId,
            avatar = avatar,
            nickname = nickname,
            cover = cover,
            desc = desc,
            pwdSet = pwdSet,
            address = wallet,
            userType = userType,
            userConfig = userConfig,
            openSound = soundOpen,
            openVibrate = vibrateOpen,
            openNotification = notificationOpen,
            openBadges = badgesOpen,
            openShowSenderContent = senderContentOpen
        )
        Logger2.debug("PersonalUserInfoManager", "updateFromPreferenceToFlow $personalUserInfo")
        // StateFlow compares with equals, so storing an unchanged profile does not notify
        // collectors.
        userInfoFlow.value = personalUserInfo
    }

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: PersonalUserInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PersonalUserInfoManager()
        }

        /** The one manager (the same as [instance]). */
        @JvmStatic
        fun getInstance(): PersonalUserInfoManager = instance

    }
}
