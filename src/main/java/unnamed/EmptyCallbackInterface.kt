package unnamed

/**
 * Empty callback interface
 */
interface EmptyCallbackInterface : BaseCallback
