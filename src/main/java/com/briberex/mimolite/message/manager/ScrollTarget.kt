/*
 * Closed set of scroll destinations: the top, the bottom, or a position carried as an Int.
 */
package com.briberex.mimolite.message.manager

import unnamed.AbstractPlaceholderAdapter

sealed class ScrollTarget : AbstractPlaceholderAdapter() {
    object Top : ScrollTarget()
    object Bottom : ScrollTarget()
    data class Position(val pos: Int) : ScrollTarget()
}
