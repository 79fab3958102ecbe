/*
 * Marks a type as a MessageSource without adding members.
 */
package unnamed

interface MarkerInterface : MessageSource
