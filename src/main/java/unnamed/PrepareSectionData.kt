package unnamed

/**
 * The header of the search prepare page: the search history labels (shared with the view model's
 * history list, so edits there show here), whether the history section shows, and edit mode.
 */
class PrepareSectionData(
    val labels: MutableList<String>?,
    var showHistory: Boolean,
) {
    var isEditing: Boolean = false

    /** At most this many history labels are laid out. */
    var maxCount: Int = 20
}
