/*
 * Closed set of tribe scopes: one channel by encoded id, any tribe, or no tribe.
 */
package com.briberex.mimolite.message.manager

sealed class TribeTarget {
    data class TribeChannel(
        val encodedTribeId: String,
    ) : TribeTarget()

    object AnyTribe : TribeTarget()

    object NoTribe : TribeTarget()

    /**
     * Prints "AnyTribe" or "NoTribe" for the objects; since the override is open, TribeChannel's
     * generated data-class toString replaces it and still shows the id.
     */
    override fun toString() = javaClass.simpleName
}
