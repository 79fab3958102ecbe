/*
 * Sealed serializable root for command types, where each subclass supplies its name.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.Serializable

@Serializable
sealed class BaseCmd {
    abstract val name: String
}
