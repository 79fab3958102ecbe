/*
 * Builds definitely-not-null forms of Kotlin types, falling back from the factory to rewriting
 * intersection types and finally to a non-nullable copy.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.q

fun UnwrappedKotlinType.withDefinitelyNotNull(definitelyNotNull: Boolean): UnwrappedKotlinType = DefinitelyNotNullFactory.makeDefinitelyNotNull(this, definitelyNotNull)
        ?: intersectionOf(this)
        ?: makeNullableAs(false)

fun definitelyNotNull(type: UnwrappedKotlinType): UnwrappedKotlinType = type.withDefinitelyNotNull(false)

fun intersectionOf(type: AbstractKotlinType): AbstractKotlinType2?
{
	val constructor = type.constructor
	if (constructor !is IntersectionTypeConstructor) return null
	
	var modified = false

	// Supertypes for which q.g holds are replaced by their definitely-not-null form; if none are,
	// intersectionOf returns null and withDefinitelyNotNull falls through to
	// makeNullableAs(false).
	val newSupertypes = constructor.b.map {
		if (q.g(it)) {
			modified = true
			definitelyNotNull(it.unwrappedType)
		} else {
			it
		}
	}

	val newIntersection = (
		if (!modified) null
		else {
			val alternative = constructor.a_4?.let {
				if (q.g(it)) definitelyNotNull(it.unwrappedType) else it
			}
			newSupertypes.isEmpty()
			// A LinkedHashSet keeps the supertypes' order while dropping duplicates.
			val typesToIntersect = LinkedHashSet(newSupertypes)
			typesToIntersect.hashCode()
			IntersectionTypeConstructor(typesToIntersect, alternative)
		}
	)
	
	return newIntersection?.f()
}

fun AbstractKotlinType2.withAbbreviation(abbreviatedType: AbstractKotlinType2): AbstractKotlinType2 = when
{
	needsNoAbbreviation() -> this
	else -> AbbreviatedKotlinType(this, abbreviatedType)
}
