/*
 * Immutable UI state for group chat settings: members, names and the contact-saving flag.
 */
package unnamed

data class UIStateGroupChatSetting(
    val members: GroupMembers,
    val groupName: String,
    val gnick: String,
    val saveToContact: Boolean,
) : GroupChatSettingBase()
