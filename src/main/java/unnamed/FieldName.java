/*
 * Runtime-visible field annotation carrying a name string, which is "##default" when none is
 * given.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    /**
     * @return 字段名
     */
    String value() default "##default";
}
