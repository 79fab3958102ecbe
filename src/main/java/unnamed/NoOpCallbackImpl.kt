/*
 * Implements Callback and declares no members of its own.
 */
package unnamed

class NoOpCallbackImpl : Callback
