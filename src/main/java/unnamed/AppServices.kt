/*
 * Holds process-wide services; each lateinit property must be assigned before it is first read.
 */
package unnamed

object AppServices {
    lateinit var eventBus: EventBus
    lateinit var sessionStore: ImageLoader
    lateinit var configStore: ConfigStore
}
