/*
 * Implements CollectableFlow<Any?> and has no members or state of its own.
 */
package unnamed

public class EmptyAnyMarker : CollectableFlow<Any?>
