/*
 * Serializable command that carries only a name, overriding BaseCmd's name property.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CmdWalletUnbind(
    @SerialName("name")
    override val name: String
) : BaseCmd()
