package unnamed

object TypeRefinerKeys {
    /**
     * Exposed as a static field so Java callers read it without a getter.
     */
    @JvmField
    val refinerKey: CapabilityKey<ValueHolder<Any?>> = CapabilityKey("KotlinTypeRefiner")
}
