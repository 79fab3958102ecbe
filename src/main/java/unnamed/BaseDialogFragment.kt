package unnamed

/** The app's dialog fragment base: a themed, transparent-window dialog shown even after state saving. */
typealias BaseDialogFragment = ThemedDialogFragment
