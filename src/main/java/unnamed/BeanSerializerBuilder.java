package unnamed;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializer;

import java.util.Collections;
import java.util.List;

/**
 * Builder class used for aggregating serialization information
 */
public final class BeanSerializerBuilder {

    /**
     * Constant serving as replacement from properties for cases where
     * there are no properties (either auto-detected, or explicitly
     * specified)
     */
    public final static BeanPropertyWriter[] EMPTY_WRITERS = new BeanPropertyWriter[0];

    /**
     * The default is an immutable empty list, so assign a new list instead of adding to it.
     */
    public List<BeanPropertyWriter> properties = Collections.emptyList();

    public AnyGetterWriter anyGetter;

    public AnnotatedMember anyGetterMember;

    /**
     * Object that handles serialization and/or deserialization
     * of Object Identifier references.
     */
    public ObjectIdWriter objectIdWriter;

    /**
     * Optional filtered variants of the properties; when set, must have as
     * many entries as the properties.
     */
    public BeanPropertyWriter[] filteredProperties;

    public Object filterId;

    /**
     * Configuration used to check the access modifier features.
     */
    public SerializationConfig config;

    public final BeanDescription provider;

    public BeanSerializerBuilder(BeanDescription prov) {
        provider = prov;
    }

    public final BeanSerializer build() {
        List<BeanPropertyWriter> props = properties;
        BeanPropertyWriter[] propertyArray;

        // A null list and an empty list are both treated as having no properties.
        if (props != null && !props.isEmpty()) {
            propertyArray = properties.toArray(new BeanPropertyWriter[properties.size()]);
            // Access fixing for property writers happens only when CAN_OVERRIDE_ACCESS_MODIFIERS
            // is enabled.
            if (config.isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
                for (BeanPropertyWriter prop : propertyArray) {
                    prop.fixAccess(config);
                }
            }
        } else {
        	// With no properties, no any-getter and no object id writer, null is returned instead
        	// of a serializer that writes nothing.
        	if (anyGetter == null
                    && objectIdWriter == null) {
                return null;
            }
            propertyArray = EMPTY_WRITERS;
        }
        // filteredProperties must be null or match properties in length; any other length throws
        // IllegalStateException.
        if (filteredProperties != null) {
            if (filteredProperties.length != properties.size()) {
                throw new IllegalStateException(String.format(
                        "Mismatch between `properties` size (%d), `filteredProperties` (%s): should have as many (or `null` for latter)",
                        properties.size(), filteredProperties.length));
            }
        }
        AnyGetterWriter anyGetter = this.anyGetter;
        if (anyGetter != null) {
            // The any-getter accessor is always fixed. Only the force flag depends on
            // OVERRIDE_PUBLIC_ACCESS_MODIFIERS.
            boolean forceAccess = config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS);
            anyGetter.accessor.fixAccess(forceAccess);
        }
        // Unlike the accessor, the member is fixed only when CAN_OVERRIDE_ACCESS_MODIFIERS is
        // enabled.
        if (anyGetterMember != null && config.isEnabled(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
        	anyGetterMember.fixAccess(config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        // The type comes from provider; the builder itself is passed along with the arrays.
        return new BeanSerializer(provider.type, this, propertyArray, filteredProperties);
    }
}
