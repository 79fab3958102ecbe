/*
 * Keeps a per-conversation auto-clear duration and the time it was set, caching both in memory
 * maps backed by MMKV keys prefixed with the current user's id. A duration change goes to the
 * server first, then is stored locally, announced with a chat message and emitted as an
 * AutoClearChanged event; alignAutoClearStateFromServer pulls the server's value into the same
 * store. isAutoClearDue and removeExpiredMessages read the cached duration and set time. A message
 * counts as expired only if it is newer than the set time and older than now minus the duration.
 */
package com.briberex.mimolite.message.manager

import android.content.Context

import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import com.tencent.mmkv.MMKV

import social.cyberflow.zapry.R

import unnamed.AppContextHolder
import unnamed.AutoClearHistoryListRequester
import unnamed.FlowEventType
import unnamed.SetAutoClearRequester
import unnamed.io2
import unnamed.singleLaunch
import unnamed.toast

/**
 * Shared through the lazy instance, so init runs once, with the user id current at first access;
 * keys for a later user are only built per call.
 */
class AutoClearHistoryTimerHelper {

    companion object {
        val instance: AutoClearHistoryTimerHelper by lazy { AutoClearHistoryTimerHelper() }

        /**
         * Picks the largest bucket the value reaches. For example, 864000 (ten days) gives "1w",
         * 7200 gives "2h", and zero or negative gives an empty string.
         */
        fun formatDuration(seconds: Int): String {
            return when {
                seconds >= 30*24*3600 -> {//1m
                    "1m"
                }

                seconds >= 21*24*3600 -> {//3w
                    "3w"
                }

                seconds >= 14*24*3600 -> {//2w
                    "2w"
                }

                seconds >= 7*24*3600 -> {//1w
                    "1w"
                }
                seconds >= 6*24*3600 -> {//6d
                    "6d"
                }
                seconds >= 5*24*3600 -> {//5d
                    "5d"
                }
                seconds >= 4*24*3600 -> {//4d
                    "4d"
                }
                seconds >= 3*24*3600 -> {//3d
                    "3d"
                }
                seconds >= 2*24*3600 -> {//2d
                    "2d"
                }
                seconds >= 24*3600 -> {//1d
                    "1d"
                }
                // Below a day the count is computed by integer division, so 5400 seconds gives
                // "1h".
                seconds >= 3600 -> {//Hours
                    "${seconds / 3600}h"
                }
                seconds >= 60 -> {//Minutes
                    "${seconds / 60}m"
                }
                seconds > 0 -> {//Seconds
                    "${seconds}s"
                }
                else -> ""
            }
        }
    }

    /**
     * Built lazily on first use; the labels are fixed after the first context passes in.
     */
    private var clearLabels:List<String>? = null
    /**
     * Parallel to clearLabels: the same index in both lists names the same option, and index 0
     * (zero seconds) means disabled.
     */
    private var clearDurations:List<Int>? = null
    private val mmkv:MMKV by lazy { MMKV.mmkvWithID("AutoClearHistory", 0) }
    /**
     * In-memory cache of conversation id to duration in seconds; it is filled by init,
     * loadDuration and saveDuration.
     */
    private val durations = HashMap<String,Int>()
    /**
     * Set time in milliseconds per conversation, as stored by saveDuration with its 5 second
     * shift.
     */
    private val setTimes = HashMap<String,Long>()

    /**
     * Preloads every conversation saved with a positive duration, so their entries are in the
     * caches before other calls read them.
     */
    init {
        val haveAutoCid = "%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,"haveAutoCid")
        val cids = mmkv.getStringSet(haveAutoCid,null)
        cids?.forEach {
            loadDuration(it)
        }
    }

    fun getDurationLabels(context: Context):List<String>{
        if(clearLabels==null){
            clearLabels = listOf(
                context.getString(R.string.group_chat_clearing_disable),
                context.getString(R.string.group_chat_clearing_one_hour),
                context.getString(R.string.group_chat_clearing_one_day),
                context.getString(R.string.group_chat_clearing_two_day),
                context.getString(R.string.group_chat_clearing_three_day),
                context.getString(R.string.group_chat_clearing_four_day),
                context.getString(R.string.group_chat_clearing_five_day),
                context.getString(R.string.group_chat_clearing_six_day),
                context.getString(R.string.group_chat_clearing_one_week),
                context.getString(R.string.group_chat_clearing_two_week),
                context.getString(R.string.group_chat_clearing_three_week),
                context.getString(R.string.group_chat_clearing_one_month)
            )
        }
        return clearLabels!!
    }

    fun getDurationValues():List<Int>{
        if(clearDurations==null){
            clearDurations = listOf(
                0,
                3600,
                86400,
                172800,
                259200,
                345600,
                432000,
                518400,
                604800,
                1209600,
                1814400,
                2592000
            )
        }
        return clearDurations!!
    }
    /**
     * Returns null and caches nothing when no duration key exists; a stored set time that is
     * missing is cached as -1.
     */
    private fun loadDuration(conversationId:String):Int?{
        var result:Int? = null
        val keyCid = "%s_%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,conversationId,"clearDuration")
        val duration:Int = mmkv.getInt(keyCid, -1)
        if(duration!=-1){
            result = duration
            durations[conversationId] = duration
            val keySet = "%s_%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,conversationId,"setTime")
            val setTime = mmkv.getLong(keySet,-1)
            setTimes[conversationId] = setTime
        }
        return result
    }
    /**
     * Writes both caches and MMKV and keeps the "haveAutoCid" set in step: a positive duration
     * adds the id, zero or negative removes it.
     */
    fun saveDuration(duration:Int,conversationId:String,setTimeMs:Long){
        // ----save clear duration----
        val keyCid = "%s_%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,conversationId,"clearDuration")
        durations[conversationId] = duration
        mmkv.putInt(keyCid, duration)

        val keySet = "%s_%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,conversationId,"setTime")
        // the stored set time is shifted forward by 5 seconds
        setTimes[conversationId] = setTimeMs+5000
        // With a set time of 1000000 ms, only messages after 1005000 ms can expire.
        mmkv.putLong(keySet,setTimeMs+5000)

        // ----save all conversationIds----
        val header = "%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,"haveAutoCid")
        val cids = mmkv.getStringSet(header,null)?: HashSet()
        if(duration>0){
            //add
            if(cids.contains(conversationId)==false){
                cids.add(conversationId)
            }
        }else{
            //remove
            cids.remove(conversationId)
        }
        mmkv.putStringSet(header,cids)
    }

    /**
     * Falls back to the raw seconds, such as "5000s", when the value is not one of the preset
     * options; with no cached duration it returns the disabled label.
     */
    fun getDurationLabel(context: Context,conversationId:String):String{
        val durations = durations[conversationId]
        return if(durations!=null){
            var result = durations.toString()+"s"
            // Matches by index into the parallel lists, so 86400 at index 2 yields the one-day
            // label; the values are distinct, so at most one index matches.
            getDurationValues().forEachIndexed { index, i ->
                if(i==durations){
                    result = getDurationLabels(context)[index]
                    return@forEachIndexed
                }
            }
            result
        }else{
            getDurationLabels(context)[0]
        }
    }

    /**
     * Nothing is stored locally unless the server call succeeds. On failure only a toast is shown.
     */
    fun updateToServiceThenSendMsg(duration:Int,conversationId:String,nick:String,conversationType: ConversationType){
        singleLaunch {
            val response = io2 { SetAutoClearRequester(conversationId, duration).request() }
            if(response is ApiResult.Success){
                val now = System.currentTimeMillis()
                // The local set time is the device clock at success, not a server time.
                saveDuration(duration,conversationId,now)
                sendAutoClearCustomMessage(conversationId,conversationType,duration,nick)
                FlowEventManager.instance.emit(FlowEventType.AutoClearChanged(conversationId,duration))
            }else{
                AppContextHolder.getContext().toast(response.errorMessage(), true)
            }
        }
    }

    /**
     * Runs in its own launch, so the event in the caller may be emitted before this send finishes.
     */
    private fun sendAutoClearCustomMessage(conversationId:String,conversationType: ConversationType,duration:Int,nick:String){
        singleLaunch {
            val message = IMManager.instance.codec.createAutoClearHistorySendMessage(duration,nick,conversationId,conversationType)
            val repository = ConversationRepository()
            val rev = repository.sendMessage(message, null)
            if (rev is IMSendMessageResult.Success) {
                // Records the conversation id in IMManager only when the send succeeds.
                IMManager.instance.imUserId = conversationId
            }
        }
    }

    /**
     * Overwrites local state only when the server entry differs from the cache, or no local value
     * exists, and carries a nonzero set time.
     */
    fun alignAutoClearStateFromServer(conversationId:String){
        singleLaunch {
            val response = io2 { AutoClearHistoryListRequester(conversationId).request() }
            if(response is ApiResult.Success){
                response.response.data?.let { list->
                    val data = list.find { it.conversationId.equals(conversationId,false) }?.let {
                        // Falls back to MMKV so a conversation not yet cached is not treated as
                        // unset.
                        val cacheDuration = durations[conversationId]?: loadDuration(conversationId)
                        if(cacheDuration==null || it.duration!=cacheDuration){
                            if(it.setTime!=0){
                                // The server's set time is in seconds; 1000 becomes 1000000 ms
                                // before saveDuration adds its 5 seconds.
                                val setTimeMs = it.setTime*1000L
                                saveDuration(it.duration,conversationId,setTimeMs)

                                FlowEventManager.instance.emit(FlowEventType.AutoClearChanged(conversationId,it.duration))
                            }
                        }
                    }
                    data
                }
            }
        }
    }
    /**
     * With duration 3600, set time 1000000, value 2000000 and now 5700000, the sum 5600000 is
     * below now, so this returns true; a duration of zero or less always gives false.
     */
    fun isAutoClearDue(conversationId:String,value:Long,now:Long):Boolean{
        var tDuration = durations[conversationId]
        if(tDuration==null){
            tDuration = loadDuration(conversationId)
        }
        var result = false
        tDuration?.takeIf { it > 0 }?.run{
            var tSetTime = setTimes[conversationId]
            if(tSetTime==null){
                val keySet = "%s_%s_%s".format(PersonalUserInfoManager.instance.userInfo.value.userId,conversationId,"setTime")
                // Unlike loadDuration, a missing set time here defaults to 0, so any positive
                // value passes the first test.
                tSetTime = mmkv.getLong(keySet,0)
                setTimes[conversationId] = tSetTime
            }
            tSetTime?.let {
                if (value > it && (value + (this * 1000L)) < now) {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Only the in-memory caches are read, so a conversation not loaded by init or an earlier call
     * is skipped.
     */
    fun removeExpiredMessages(conversation: AbsConversation,list:ArrayList<String>,fromMessageId:String?){
        val duration = durations[conversation.id]
        if(duration!=null && duration>0){
            setTimes[conversation.id]?.let {
                val setTimeMs = it
                val now = System.currentTimeMillis()
                var lastForList = false
                var lastMessageId = fromMessageId
                // Reads pages of 100 messages starting from fromMessageId.
                val fromMessages = conversation.loadMoreMsgFromDB(fromMessageId,100,false) as List<AbsMessage>
                // Walks each page in reverse, collecting expired ids until it meets a message
                // older than the set time.
                for(imMsg in fromMessages.subList(0,fromMessages.size).asReversed()){
                    lastMessageId = imMsg.messageId
                    if(imMsg.msgTime>setTimeMs && (imMsg.msgTime+duration*1000L)<now){
                        list.add(imMsg.messageId)
                    }
                    if(imMsg.msgTime<setTimeMs){
                        lastForList = true
                        break
                    }
                }
                // A full page with no message older than the set time means more may remain, so
                // the next page is scanned with the same list, and this frame returns without
                // removing anything.
                if(!lastForList && fromMessages.size>=100){
                    removeExpiredMessages(conversation,list,lastMessageId)
                    return
                }
                // Only the deepest call sends the accumulated ids, so the server removal runs once
                // per scan.
                if(list.size>0){
                    conversation.removeMessagesFromServer(list)
                }
            }
        }
    }
}
