package unnamed

/** Holds the current [ConfigInfo] of a configurable view. */
object ConfigController {
    class State(@JvmField val config: ConfigInfo)
}
