package unnamed

/**
 * Marker for a member of a model (NullableTypedValue).
 */
interface ModelMember
