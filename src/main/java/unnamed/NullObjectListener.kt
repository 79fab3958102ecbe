/*
 * Another CollectableFlow for Any with an empty body and no members of its own.
 */
package unnamed

class NullObjectListener : CollectableFlow<Any> {



}
