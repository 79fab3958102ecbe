/*
 * Holds value-style data about a version mismatch: the actual and expected versions, a file path
 * and a class id. Equality, hashing and the string form all cover these four fields.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as Version
import kotlin.reflect.jvm.internal.impl.name.ClassId

class IncompatibleVersionErrorData<T>(actualVersion_: Version?, expectedVersion_: Version?, @JvmField val filePath: String, @JvmField val classId: ClassId) {

    /**
     * Both versions are exposed as T, and a null version stays null.
     */
    @JvmField val actualVersion = actualVersion_ as T
    @JvmField val expectedVersion = expectedVersion_ as T

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncompatibleVersionErrorData<*>) return false
        if (actualVersion != other.actualVersion) return false
        if (expectedVersion != other.expectedVersion) return false
        if (filePath != other.filePath) return false
        if (classId != other.classId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null versions hash as 0, and each field is folded in with multiplier 31. For example,
        // version hashes 1 and 2 give 1*31+2 = 33 before filePath is added.
        var result = actualVersion?.hashCode() ?: 0
        result = result * 31 + (expectedVersion?.hashCode() ?: 0)
        result = result * 31 + filePath.hashCode()
        result = result * 31 + classId.hashCode()
        return result
    }

    override fun toString(): String {
        return "IncompatibleVersionErrorData(actualVersion=$actualVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
    }
}
