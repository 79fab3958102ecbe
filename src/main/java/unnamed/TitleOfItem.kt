/*
 * Data class result item whose equality and copy use only the title.
 */
package unnamed

data class TitleOfItem(
    @JvmField val title : String
) : BaseResultItem() {
}
