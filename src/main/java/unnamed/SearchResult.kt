/*
 * Private and group setting search results with their expand flags. toString labels them
 * SearchedResult, u and g.
 */
package unnamed

import com.briberex.mimolite.message.ui.setting.layout.SettingListItem

data class SearchResult(
    val privateItems: List<SettingListItem>,
    val groupItems: List<SettingListItem>,
    val expandPrivate: Boolean,
    val expandGroup: Boolean,
) {
    override fun toString(): String =
        "SearchedResult(u=$privateItems, g=$groupItems, expandPrivate=$expandPrivate, expandGroup=$expandGroup)"
}
