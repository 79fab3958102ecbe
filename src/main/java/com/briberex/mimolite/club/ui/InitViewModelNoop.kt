/*
 * A no-argument callback that does nothing when invoked.
 */
package com.briberex.mimolite.club.ui

internal class InitViewModelNoop : () -> Unit {
    override fun invoke() {
    }
}
