/*
 * Wraps a callback and runs it unchanged, delegating invoke to it.
 */
package com.briberex.mimolite.club.adapter

internal class AvatarShrinkEndAction(private val endAction: () -> Unit) : () -> Unit by endAction
