package unnamed

/** The type [Incomplete.type] names; the sources use it only as a type, with no members of its own. */
interface ChildList
