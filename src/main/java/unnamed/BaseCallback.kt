package unnamed

/**
 * Root of the callback marker interfaces; declares no members.
 */
interface BaseCallback
