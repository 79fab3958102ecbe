/*
 * Decodes command JSON strings into typed command objects, with one singleton handler per command
 * kind. Each handler exposes the action name it answers to and decodes the whole payload with a
 * shared lenient Json instance. CmdManager finds every handler by reflection over the sealed
 * subclasses and routes payloads to them by that name.
 */
package com.briberex.mimolite.common.manager.cmd

import com.briberex.mimolite.common.entity.cmd.ApplyTribeJoinRequest
import com.briberex.mimolite.common.entity.cmd.BaseCmd
import com.briberex.mimolite.common.entity.cmd.CmdPackDone
import com.briberex.mimolite.common.entity.cmd.CmdPointTaskDone
import com.briberex.mimolite.common.entity.cmd.CmdSilentDelete
import com.briberex.mimolite.common.entity.cmd.CmdWalletUnbind
import kotlinx.serialization.json.Json

/**
 * Every subclass must be an object, because CmdManager registers only subclasses that have an
 * objectInstance; names must also be unique, since a repeated name overwrites the earlier entry.
 */
sealed class CmdHandler<T: BaseCmd> {

    companion object {
        const val ActionNameSilentDelete = "silentDelete"

        /**
         * Unknown keys in a payload are skipped instead of failing the decode, and lenient mode
         * accepts loosely formatted JSON.
         */
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    object CmdHandlerPackDone : CmdHandler<CmdPackDone>() {
        override val name: String
            get() = "packDone"

        override fun decodeFromString(cmd: String): CmdPackDone {
            return json.decodeFromString<CmdPackDone>(cmd)
        }
    }

    object CmdHandlerSilentDelete : CmdHandler<CmdSilentDelete>() {
        override val name: String
            get() = ActionNameSilentDelete

        override fun decodeFromString(cmd: String): CmdSilentDelete {
            return json.decodeFromString<CmdSilentDelete>(cmd)
        }
    }

    /**
     * Registered under the action name "silence".
     */
    object CmdHandlerApplyTribeJoinRequest : CmdHandler<ApplyTribeJoinRequest>() {
        override val name: String
            get() = "silence"

        override fun decodeFromString(cmd: String): ApplyTribeJoinRequest {
            return json.decodeFromString<ApplyTribeJoinRequest>(cmd)
        }
    }

    /// 钱包解绑的通知
    object CmdHandlerWalletUnbind : CmdHandler<CmdWalletUnbind>() {
        override val name: String
            get() = "walletUnbind"

        override fun decodeFromString(cmd: String): CmdWalletUnbind {
            return json.decodeFromString<CmdWalletUnbind>(cmd)
        }
    }

    /// 积分任务完成信息
    object CmdHandlerPointTaskDone : CmdHandler<CmdPointTaskDone>() {
        override val name: String
            get() = "UserPointsReceiveMsg"

        override fun decodeFromString(cmd: String): CmdPointTaskDone {
            return json.decodeFromString<CmdPointTaskDone>(cmd)
        }
    }


    /**
     * Matched against the payload's top-level "name" field to select this handler.
     */
    abstract val name: String
    abstract fun decodeFromString(cmd: String): T


}
