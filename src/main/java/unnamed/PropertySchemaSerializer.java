package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

/**
 * Decides how the properties of a bean are serialized and described in a schema.
 */
@Deprecated
public interface PropertySchemaSerializer
{
    /**
     * Writes one property of bean through g; implementations may throw any Exception.
     */
    void serializeAsField(Object bean, JsonGenerator g, SerializerProvider prov,
            BeanPropertyWriter writer)
        throws Exception;

    /**
     * Adds the property's schema entry to propertiesNode; deprecated along with the interface.
     */
    @Deprecated
    void depositSchemaProperty(BeanPropertyWriter writer, ObjectNode propertiesNode,
            SerializerProvider provider)
        throws JsonMappingException;
}
