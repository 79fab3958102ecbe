package unnamed

/**
 * Common supertype of [TypeParametersOwner] and [ClassDescriptorFlags]; the sources use it only as a type, with no
 * members of its own.
 */
interface ClassifierFlags
