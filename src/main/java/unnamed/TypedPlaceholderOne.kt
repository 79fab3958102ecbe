package unnamed

/**
 * Carries only a type parameter and has no members of its own.
 */
class TypedPlaceholderOne<T> : ValueEmitter
