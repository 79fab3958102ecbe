package unnamed

/**
 * An entity that has a name.
 */
public interface Named {
    /**
     * Typed as MemberName rather than a plain string.
     */
    public val name: MemberName
}
