/*
 * An annotation kept at runtime for methods or other annotations, carrying one boolean flag.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.ANNOTATION_TYPE, ElementType.METHOD } )
public @interface Toggle {
    /** Defaults to true. */
    boolean enabled() default true;
}
