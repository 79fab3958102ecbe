package unnamed

/**
 * Describes an element with its source, owning request key, member values and resolved type.
 */
public interface TypedElement {
    public val source: SourceElement
    public val owner: RequestKey
    public val values: Map<MemberName, NumberWrapper<*>>
    public val type: AbstractKotlinType
}
