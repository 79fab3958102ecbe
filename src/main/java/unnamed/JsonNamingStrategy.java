/*
 * Runtime-visible annotation, placed on classes or on other annotations, that names a Jackson
 * PropertyNamingStrategy class.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface JsonNamingStrategy {
    // With no value given, the default is the PropertyNamingStrategy base class itself.
    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
