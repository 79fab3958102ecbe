package unnamed

/** What [ValueSource2.getSource] gives; the sources use it only as a type, with no members of its own. */
interface SourceData
