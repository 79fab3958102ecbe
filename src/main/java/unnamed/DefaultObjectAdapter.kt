/*
 * Implements CollectableFlow over Any and adds no members of its own.
 */
package unnamed

public class DefaultObjectAdapter : CollectableFlow<Any> {
}
