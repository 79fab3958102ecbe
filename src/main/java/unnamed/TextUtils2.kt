/*
 * Open class with no members of its own, extending kotlin.text.a.
 */
package unnamed

open class TextUtils2 : kotlin.text.a()
