package unnamed

/** Base of the UI states a view model publishes to its screen. */
abstract class GroupChatSettingBase
