/*
 * Resolves a tribe and one of its channels, trying TribeCache first and then TribeRepository, and
 * turns the result into chat launch intents from the MessageComponentService that ARouter
 * supplies. suspendGetChatLaunchIntent drives the flow. suspendGetTribeInfoAndChannel finds the
 * pair, the channel type decides a flag written into the caller's array, and getChatLaunchIntents
 * builds the intents. suspendGetTribeInfo also saves a fetched tribe into the cache. Every cache
 * access takes its context from AppContextHolder.
 */
package com.briberex.mimolite.club.manager

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.AppContextHolder
import unnamed.Logger
import unnamed.TribeCache
import unnamed.TribeChannelPair

object TribeChatInfoProvideManager {

    private const val TAG = "TribeChatInfoProvideManager"

    suspend fun suspendGetChatLaunchIntent(
        channelId: String,
        tribeId: String,
        // first element, if present, receives a flag chosen by the channel type
        outputParams: Array<Boolean>?
    ): Array<Intent>? {
        // look up the tribe and its channel
        val pair = suspendGetTribeInfoAndChannel(channelId, tribeId)

        if (pair == null) {
            return null
        }

        val channel = pair.channel

        // Types "0" and "1" set the flag to true and "2" sets it to false. Any other type returns
        // null even though the channel was found, so no intents are built. A null or empty
        // outputParams array is left untouched.
        when (channel.type) {
            "0",
            "1" -> {
                outputParams?.takeIf { it.isNotEmpty() }
                    ?.let { it[0] = true }
            }

            "2" -> {
                outputParams?.takeIf { it.isNotEmpty() }
                    ?.let { it[0] = false }
            }

            else -> {
                Logger.w(TAG, "drop invalid type ${channel.type}")
                return null
            }
        }

        Logger.i(TAG, "getTribeChatLaunchInfo ${channel}")

        return getChatLaunchIntents(channel, pair.info)
    }

    suspend fun suspendGetTribeName(tribeId: String): String? {
        return suspendHandleTribeInfo(tribeId) { tribeInfo ->
            tribeInfo?.name
        }
    }

    /**
     * Always fetches the tribe before calling handle, which receives null when neither the cache
     * nor the server has it.
     */
    suspend fun <T> suspendHandleTribeInfo(
        tribeId: String,
        handle: suspend (TribeInfo?) -> T
    ): T {
        val info = suspendGetTribeInfo(tribeId)
        return handle(info)
    }

    suspend fun suspendGetTribeInfo(tribeId: String): TribeInfo? {
        val context = AppContextHolder.getContext()
        // init cache and load from cache
        val loadInfo = TribeCache.getInstance(context).loadInfo(tribeId)

        // A cache hit returns at once, with no network request.
        if (loadInfo != null) {
            return loadInfo
        }

        // load from server
        val instance = TribeRepository.getInstance()
        // A null response and a response with null data both fall through to return null.
        val data = instance.getTribeDetail(tribeId)?.data

        if (data != null) {
            // cache
            TribeCache.getInstance(AppContextHolder.getContext())
                .saveInfo(data, tribeId)

            return data
        }

        return null
    }

    suspend fun suspendGetTribeInfoAndChannel(
        channelId: String,
        tribeId: String
    ): TribeChannelPair? {

        val context = AppContextHolder.getContext()
        // init cache and load from cache
        var loadInfo = TribeCache.getInstance(context).loadInfo(tribeId)

        Logger.i(TAG, "getTribeChatLaunchInfo cached tribe: ${loadInfo != null}")

        // A cached tribe is used only if it contains the channel. For example, if the cached tribe
        // lacks a newly added channel, the tribe is fetched again from the server.
        var existChannel = loadInfo?.let { findChannel(it, channelId) }

        if (loadInfo != null) {
            Logger.i(TAG, "getTribeChatLaunchInfo cached channel: ${existChannel != null}")
        }

        if (existChannel == null) {
            // load from server
            val instance = TribeRepository.getInstance()
            // Replaces the cached tribe, so the returned pair holds the fetched tribe. A failed
            // fetch sets loadInfo to null, which the check below turns into a null result.
            loadInfo = instance.getTribeDetail(tribeId)?.data

            Logger.i(TAG, "getTribeChatLaunchInfo fetched tribe: ${loadInfo != null}")

            if (loadInfo != null) {
                existChannel = findChannel(loadInfo, channelId)

                Logger.i(TAG, "getTribeChatLaunchInfo fetched channel: ${existChannel != null}")
            }
        }

        if (existChannel == null || loadInfo == null) {
            Logger.w(TAG, "getTribeChatLaunchInfo channel not found")
            return null
        }

        return TribeChannelPair(existChannel, loadInfo)
    }

    fun findChannel(
        tribeInfo: TribeInfo,
        channelId: String
    ): TribeChannel? {
        // Null zones and null channel lists count as empty, so a tribe without them yields null
        // instead of throwing.
        val tribeZones = tribeInfo.zones ?: emptyList()

        val tribeChannels = tribeZones.flatMap {
            it.channels ?: emptyList()
        }

        // Zones are flattened in order, so if several channels share a map_id, the first one found
        // wins.
        return tribeChannels.find { it.map_id == channelId }
    }

    fun getChatLaunchIntents(
        tribeChannel: TribeChannel,
        tribeInfo: TribeInfo
    ): Array<Intent> {
        val messageService = ARouter.getInstance().navigation(
            MessageComponentService::class.java
        )
        // A null map_id becomes an empty string for the channel id argument, while toTribe still
        // receives the raw value.
        return messageService.getChatLaunchIntent(
            ConversationType.GROUP.code,
            // channel id
            tribeChannel.map_id ?: "",
            // chat parameters built from the channel and its tribe
            TribeConversions.TribeMapper.toTribe(
                tribeChannel.id,
                tribeChannel.tb_mid,
                tribeChannel.tb_zid,
                tribeChannel.map_id,
                tribeChannel.icon,
                tribeInfo
            ),
            // display name
            tribeChannel.name
        )
    }
}
