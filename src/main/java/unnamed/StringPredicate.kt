/*
 * A single-method predicate on a string key that can be written as a Kotlin lambda.
 */
package unnamed

fun interface StringPredicate {
    fun test(key: String): Boolean
}
