/*
 * Declares a generic key-value interface with no members.
 */
package unnamed

interface KeyValue<K, V>
