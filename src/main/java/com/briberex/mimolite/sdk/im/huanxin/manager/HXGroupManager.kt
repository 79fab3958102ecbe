/*
 * Keeps group info from the HuanXin (Hyphenate) SDK in sync by fetching groups from the server,
 * comparing them with the SDK's locally cached copy, and dispatching a GroupInfoUpdated event when
 * they differ. Server calls go through HXGroupManagerInvoker and run on this class's own coroutine
 * scope. The companion's lazy `hx` instance is shared by all callers, so every fetch runs in the
 * same scope and uses the same exception logging.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import android.util.Log
import com.briberex.mimolite.sdk.im.api.AbsGroup
import com.briberex.mimolite.sdk.im.entity.event.GroupInfoUpdated
import com.briberex.mimolite.sdk.im.huanxin.HXClient
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import unnamed.CoroutineConfig
import unnamed.EmGroupAdapter
import unnamed.Logger2

class HXGroupManager : CoroutineScope {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope or sibling fetches, and
     * ExceptionHandler receives any uncaught exception from the coroutines started with launch
     * here.
     */
    override val coroutineContext =
        CoroutineConfig.DefaultScope + SupervisorJob() + ExceptionHandler()

    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Uncaught exceptions are logged as a full stack trace rather than going to the thread's
        // default handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val stack = Log.getStackTraceString(exception)
            Logger2.e(TAG, stack)
        }
    }

    /**
     * The wrapper instance is looked up lazily, on the first event dispatch.
     */
    private val api by lazy { HuanXinWrapper.instance }

    private val invoker = HXGroupManagerInvoker()

    fun getJoinedGroupsFromServer() {
        launch {
            val groups = HXClient.instance
                .groupManager()
                .joinedGroupsFromServer
                .orEmpty()
                .mapNotNull { group -> group?.let { EmGroupAdapter(it) } }
        }
    }

    // Fetches the group from the server and notifies listeners when it differs from the local copy.
    private suspend fun getGroupFromServer(groupId: String): AbsGroup? {
        val group = invoker.getGroupFromServer(groupId)
        if (group != null) {
            val id = group.id
            val oldGroup = HXClient.instance
                .groupManager()
                .getGroup(id)
                ?.let { EmGroupAdapter(it) }

            // When there is no cached copy, oldGroup is null, so any non-null server contentString
            // counts as a change and the event fires.
            if (group.contentString != oldGroup?.contentString) {
                Logger2.d(TAG, "changed $oldGroup -> $group")

                // The event carries only the group id, so listeners must re-read the group
                // themselves.
                api.dispatchBusinessEvent(
                    GroupInfoUpdated(
                        listOf(id)
                    )
                )
            }

        }
        return group
    }

    /**
     * Fire-and-forget: the fetched group is discarded, and the only effect is the possible change
     * event.
     */
    fun addFetchTask(groupId: String) {
        launch {
            getGroupFromServer(groupId)
        }
    }

    // Emits the locally cached group first, then the server version, then completes.
    fun getGroupFlow(groupId: String): Flow<AbsGroup> {
        return channelFlow {
            val group = HXClient.instance.groupManager().getGroup(groupId)
                ?.let { EmGroupAdapter(it) }
            if (group != null) {
                // trySend does not suspend, and its result is ignored.
                trySend(group)
            }
            // The server copy is emitted even when it equals the cached one, so collectors may
            // receive the same group twice.
            getGroupFromServer(groupId)?.also { trySend(it) }
            close()
        }
    }

    companion object {

        const val TAG = "GroupManager"

        val hx by lazy { HXGroupManager() }
    }
}
