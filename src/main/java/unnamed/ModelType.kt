package unnamed

/**
 * The type of a model member (NullableTypedValue.type).
 */
interface ModelType
