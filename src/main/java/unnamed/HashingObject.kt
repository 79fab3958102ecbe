/*
 * A single shared instance of OverrideChecker with no added behavior.
 */
package unnamed

internal object HashingObject : OverrideChecker()
