/*
 * Wraps an enum map from each annotation applicability type to its default Java qualifiers, adding
 * no logic of its own.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers
import java.util.EnumMap
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

class QualifiersHolder(
    val qualifierMap: EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers>
) {
}
