package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * An entity that has a name.
 */
public interface Named {
    /**
     * Typed as Name rather than a plain string.
     */
    public val name: Name
}
