/*
 * Does nothing when invoked; used as the avatar's scale end action.
 */
package com.briberex.mimolite.club.adapter

internal object AvatarResetNoop : () -> Unit {
    override fun invoke() {}
}
