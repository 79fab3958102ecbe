package com.briberex.mimolite.club.adapter

/**
 * Same delegation as AvatarShrinkEndAction: invoking this runs the wrapped endAction.
 */
internal class SelectedMarkShrinkEndAction(private val endAction: () -> Unit) : () -> Unit by endAction
