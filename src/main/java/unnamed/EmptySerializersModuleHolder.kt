/*
 * Holds one shared CollectionState built from five fresh D1 instances.
 */
package unnamed

object EmptySerializersModuleHolder {

    val EMPTY_STATE = CollectionState (
        kotlin.collections.d.D1(),
        kotlin.collections.d.D1(),
        kotlin.collections.d.D1(),
        kotlin.collections.d.D1(),
        kotlin.collections.d.D1()
    )

}
