/*
 * Does nothing when invoked; used as the selected mark's scale end action.
 */
package com.briberex.mimolite.club.adapter

internal object SelectedMarkResetNoop : () -> Unit {
    override fun invoke() {}
}
