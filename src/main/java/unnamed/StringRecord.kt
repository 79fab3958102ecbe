/*
 * Exposes five string values through the first-to-fifth accessors.
 */
package unnamed

interface StringRecord {

    fun first(): String
    fun second(): String
    fun third(): String
    fun fourth(): String
    fun fifth(): String
}
