/*
 * Copies the flags and data of a SettingsState into fields once, when the snapshot is constructed.
 * isExpanded and isPinned are the only fields that can be reassigned afterward, and only on the
 * snapshot itself.
 */
package unnamed

class SettingsSnapshot(navigator: SettingsState) {

    val isVisible = navigator.flags.isVisible

    val isSelected = navigator.flags.isSelected

    var isExpanded = navigator.flags.isExpanded

    var isPinned = navigator.flags.isPinned

    val isLocked = navigator.flags.isLocked

    val isHidden = navigator.flags.isHidden

    val title = navigator.flags.title

    val isEnabled = navigator.flags.isEnabled

    val isRequired = navigator.flags.isRequired

    val label = navigator.flags.label

    val isReadOnly = navigator.flags.isReadOnly

    val isDeleted = navigator.flags.isDeleted

    val data = navigator.data
}
