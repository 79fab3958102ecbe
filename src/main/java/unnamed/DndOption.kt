package unnamed

import com.briberex.mimolite.common.entity.DndUiLevel

/** One row of the mute sheet: a do-not-disturb level, its length and label, and whether it is the current one. */
data class DndOption(
    val dndUiLevel: DndUiLevel,
    val duration: Long,
    val text: String,
    val isChecked: Boolean,
)
