package unnamed

import social.cyberflow.zapry.R

/**
 * The room icons a room can be given: the preset pictures, then (last) the slot that opens the
 * gallery for a picture of one's own. The presets are plain placeholder shapes here (no app art).
 */
object RoomIconProvider {
    fun defaultIcons(): List<Int> = listOf(
        R.drawable.room_icon_1,
        R.drawable.room_icon_2,
        R.drawable.room_icon_3,
        R.drawable.room_icon_4,
        R.drawable.room_icon_5,
        R.drawable.room_icon_6,
        R.drawable.room_icon_custom
    )
}
