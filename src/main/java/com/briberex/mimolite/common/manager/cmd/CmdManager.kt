/*
 * Turns raw router actions into typed commands and broadcasts them to collectors. Each action's
 * JSON is parsed for its "name" and matched to a handler registered at construction. The payload
 * is then decoded and emitted on a shared flow that subscribers read through lastCommand.
 */
package com.briberex.mimolite.common.manager.cmd

import com.briberex.mimolite.common.entity.cmd.BaseCmd
import com.briberex.mimolite.common.entity.cmd.CmdRouterAction
import com.briberex.mimolite.common.entity.cmd.CmdSilentDelete
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.DefaultCoroutineScope

class CmdManager {

    companion object {
        val instance: CmdManager by lazy { CmdManager() }
    }

    private val handlersByName = HashMap<String, CmdHandler<out BaseCmd>>()
    /**
     * There is no replay or buffer, so emit suspends until every current collector has received
     * the value, and commands emitted while nothing collects are lost.
     */
    private val commandFlow: MutableSharedFlow<BaseCmd> = MutableSharedFlow()
    val lastCommand = commandFlow.asSharedFlow()

    init {
        // every sealed subclass of CmdHandler is an object registered by its name
        val handlers = lazy {
            CmdHandler::class.sealedSubclasses.mapNotNull { it.objectInstance }
        }

        handlers.value.forEach {
            handlersByName[it.name] = it
        }
    }

    fun handleRawCmd(cmds: ArrayList<CmdRouterAction>) {
        cmds.forEach {
            // Each action runs in its own coroutine, so this call returns without waiting for
            // decoding or delivery.
            DefaultCoroutineScope.launch {
                suspendHandleRawCmd(it)
            }
        }
    }


    /**
     * 处理单独的命令
     */
    private suspend fun suspendHandleRawCmd(cmd: CmdRouterAction) {
        val jsonObject = JSONObject(cmd.actionJson)
        // get throws if "name" is absent. For example, "walletUnbind" selects
        // CmdHandlerWalletUnbind.
        val actionName = jsonObject.get("name")
        AppLogger.log("CmdManager", "DQ suspendHandleRawCmd ${cmd.actionJson}")
        val handler = handlersByName[actionName]
        // Actions with no registered handler are dropped.
        if (handler != null) {
            val decodeCmd = handler.decodeFromString(cmd.actionJson)
            // A silent-delete command is given its conversation and sender from the router action
            // before it is emitted.
            if (decodeCmd is CmdSilentDelete) {
                decodeCmd.data.conversationId = cmd.conversationId
                decodeCmd.data.conversationType = cmd.conversationType
                decodeCmd.data.deleteMessageSender = cmd.messageSender
            }
            commandFlow.emit(decodeCmd)
        }


    }


}
