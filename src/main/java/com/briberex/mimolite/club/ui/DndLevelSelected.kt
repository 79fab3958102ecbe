/*
 * Forwards each chosen do-not-disturb level to the tribe detail fragment's dndLevelListener.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.entity.DndUiLevel

internal class DndLevelSelected(
    private val fragment: TribeDetailFragment
) : (DndUiLevel) -> Unit {
    override fun invoke(lv: DndUiLevel) {
        fragment.dndLevelListener.invoke(lv)
    }
}
