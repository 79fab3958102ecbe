/*
 * Holds a default nullability qualifier together with the annotation applicability types it covers
 * and a definitely-not-null flag. Equality, hashing and the text form all use these three fields,
 * so two instances with equal fields behave as one value, for example as map keys.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

class DefaultQualifiers(
    val nullabilityQualifier: QualifierWithMigrationStatus,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val definitelyNotNull: Boolean
)  {
    /**
     * Derives the flag from the qualifier: a NOT_NULL nullability gives definitelyNotNull = true,
     * and any other nullability gives false.
     */
    constructor(nullabilityQualifier: QualifierWithMigrationStatus, qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>) : this(nullabilityQualifier, qualifierApplicabilityTypes, nullabilityQualifier.qualifier == NullabilityQualifier.NOT_NULL)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultQualifiers) return false

        if (nullabilityQualifier != other.nullabilityQualifier) return false
        // Collection equality follows the concrete collection types, so a list and a set with the
        // same elements need not compare equal.
        if (qualifierApplicabilityTypes != other.qualifierApplicabilityTypes) return false
        if (definitelyNotNull != other.definitelyNotNull) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nullabilityQualifier.hashCode()
        result = 31 * result + qualifierApplicabilityTypes.hashCode()
        // The flag adds 1 or 0. For example, field hashes h1 and h2 with the flag set give
        // 31*(31*h1 + h2) + 1, and the sum wraps on Int overflow.
        result = 31 * result + (if (definitelyNotNull) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The printed label is JavaDefaultQualifiers rather than the class name.
        return "JavaDefaultQualifiers(nullabilityQualifier=$nullabilityQualifier, qualifierApplicabilityTypes=$qualifierApplicabilityTypes, definitelyNotNull=$definitelyNotNull)"
    }
}
