/*
 * Identifies an array type by its element class and nesting depth, so two keys with the same
 * element and rank are equal and hash alike.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ArrayTypeKey(val elementType: ClassId, val rank: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArrayTypeKey) {
            return false
        }
        return this.elementType == other.elementType && this.rank == other.rank
    }

    override fun hashCode(): Int {
        return this.elementType.hashCode() * 31 + this.rank.hashCode()
    }

    override fun toString(): String {
        val string = java.lang.StringBuilder()
        // Rank 2 with element X prints kotlin/Array<kotlin/Array<X>>, and a rank of 0 or below
        // prints the bare element.
        for (i in 0..<this.rank) {
            string.append("kotlin/Array<")
        }
        string.append(this.elementType)
        for (i in 0..<this.rank) {
            string.append(">")
        }
        return string.toString()
    }
}
