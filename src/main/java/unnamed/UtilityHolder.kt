/*
 * Constructing this class always throws NullPointerException, so no instance can exist.
 */
package unnamed

class UtilityHolder {
  init {
    throw NullPointerException()
   }
}
