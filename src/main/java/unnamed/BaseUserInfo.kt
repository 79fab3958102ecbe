package unnamed

/**
 * Base of the user summaries the app passes around; the subclasses carry the fields.
 */
abstract class BaseUserInfo
