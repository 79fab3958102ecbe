/*
 * Looks up, for a resource id, whether it exists, its key and its string.
 */
package unnamed

public interface ResourceLookup {
  public fun hasResource(resId: Int): Boolean
  public fun getKey(resId: Int): String
  public fun getString(resId: Int): String
}
