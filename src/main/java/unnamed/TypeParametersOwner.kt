/*
 * Exposes a list of type parameters on top of the ClassifierFlags contract.
 */
package unnamed

interface TypeParametersOwner : ClassifierFlags {
    val typeParameters: ArrayList<*>
}
