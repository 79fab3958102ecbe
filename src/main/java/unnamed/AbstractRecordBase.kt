package unnamed

/**
 * 抽象的记录基准类
 *
 */
abstract class AbstractRecordBase: RecordBase()
