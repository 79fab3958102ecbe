package unnamed

/** The common supertype of [KeyedSource] and [ValueSource2]; the sources use it only as a type, with no members of its own. */
interface BaseSource
