/*
 * Declares a generic class with no members, covariant in R.
 */
package unnamed

internal class EmptyResult<out R>
