package unnamed

object ResolutionAnchors {

    @JvmField
    val resolutionAnchorProvider: CapabilityKey<Provider> = CapabilityKey("ResolutionAnchorProvider")
}
