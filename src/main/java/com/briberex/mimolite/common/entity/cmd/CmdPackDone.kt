/*
 * Serializable BaseCmd subtype whose four payload strings have no defaults, so decoding requires
 * each of them.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.Serializable

@Serializable
class CmdPackDone(override val name: String, val data: Data) : BaseCmd() {
    @Serializable
    class Data(val msg_id: String, val order_no: String, val from: String, val to: String)
}
