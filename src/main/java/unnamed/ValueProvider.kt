/*
 * A model element that exposes the type of its value.
 */
package unnamed

interface ValueProvider: ModelElement {
    /**
     * 值类/型
     */
    val valueType: ValueType
}
