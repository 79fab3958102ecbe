/*
 * Holds one search hit whose fields are all optional; toString labels it SearchResultDApp rather
 * than by its class name.
 */
package unnamed

data class DAppSearchResult(
    val name: String? = null,
    val logo: String? = null,
    val url: String? = null,
    val desc: String? = null,
    val id: String? = null,
    val keyword: String? = null,
    val size: Int? = 0,
) : BaseResultItem() {
    override fun toString(): String {
        return "SearchResultDApp(name=$name, logo=$logo, url=$url, desc=$desc, id=$id, keyword=$keyword, size=$size)"
    }
}
