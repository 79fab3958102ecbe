/*
 * Marker annotation with no elements for parameters, methods and fields; without @Retention it has
 * CLASS retention, so reflection cannot see it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberTarget {
}
