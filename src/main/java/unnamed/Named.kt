package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as MemberName

/**
 * An entity that has a name.
 */
public interface Named {
    /**
     * Typed as MemberName rather than a plain string.
     */
    public val name: MemberName
}
