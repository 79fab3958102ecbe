/*
 * Abstract source of a Jackson JavaType, which subclasses supply through getJavaType.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

public abstract class JavaTypeProvider {
    public abstract JavaType getJavaType();
}
