/*
 * Mutable holder for one object, which is null unless the holder is built from a TriFunction.
 */
package unnamed

public class ObjectHolder2 {
    @JvmField
    public var obj: Any? = null

    public constructor()

    public constructor(function: TriFunction<*, *, *, *>) {
        obj = function
    }
}
