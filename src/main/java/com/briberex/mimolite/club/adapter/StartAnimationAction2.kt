package com.briberex.mimolite.club.adapter

/**
 * Same delegation as StartAnimationAction1: invoking this runs the wrapped endAction.
 */
internal class StartAnimationAction2(private val endAction: () -> Unit) : () -> Unit by endAction
