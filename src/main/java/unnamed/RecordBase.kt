package unnamed

/** Base class of the records (see [AbstractRecordBase]); callers use no member of it. */
abstract class RecordBase
