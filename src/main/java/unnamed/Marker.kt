/*
 * An interface that adds no members to EmptyCallbackInterface.
 */
package unnamed

interface Marker : EmptyCallbackInterface
