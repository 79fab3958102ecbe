package unnamed

object PackageVisibility : Visibility("package", false) {
    /**
     * Ranks above the private visibilities only, below all others; returns 0 only for itself.
     */
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            visibility === Visibilities.PRIVATE || visibility === Visibilities.PRIVATE_TO_THIS -> 1
            else -> -1
        }

    /**
     * Treated as internal when normalized.
     */
    override fun normalize() = Visibilities.INTERNAL

    override fun getInternalDisplayName() = "public/*package*/"
}
