/*
 * Serializable command pairing a name with a payload of three string fields.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.Serializable

@Serializable
class CmdPointTaskDone(
    override val name: String,
    val data: Data
): BaseCmd() {
    /**
     * The keys are the capitalized property names as written, e.g. "Action".
     */
    @Serializable
    class Data(val Action: String, val Status: String,val Amount:String)
}
