package unnamed

/**
 * 抽象的绑定
 *
 */
abstract class AbstractBinder: BinderBase()
