/*
 * Writes a Java value as JSON through the Gson writer of the GsonGenerator this object is cast to,
 * recursing into arrays, iterables, maps and data objects. serialize dispatches on runtime type in
 * a fixed order: the Data null marker, string, number, boolean, DateTime, iterable or array, enum,
 * and finally everything else as an object. The isJsonString flag writes numbers as quoted
 * strings. For object fields the flag comes from a JsonString annotation, and for map entries it
 * is inherited from the caller.
 */
package unnamed;

import com.google.api.client.json.gson.GsonGenerator;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public abstract class JsonValueWriter implements Closeable, Flushable {

  public final void serialize(Object value, boolean isJsonString) throws IOException {
    // A plain Java null writes nothing at all, not even JSON null, so null array items are
    // dropped; only the Data null marker below writes null.
    if (value == null) {
      return;
    }
    Class<?> valueClass = value.getClass();
    if (Data.isNull(value)) {
      ((GsonGenerator) this).writer.nullValue();
    } else if (value instanceof String) {
      ((GsonGenerator) this).writer.value((String) value);
    } else if (value instanceof Number) {
      // With isJsonString set, every number is written as text, e.g. the Long 12 becomes the
      // string "12".
      if (isJsonString) {
        ((GsonGenerator) this).writer.value(value.toString());
      } else if (value instanceof BigDecimal) {
        ((GsonGenerator) this).writer.value((BigDecimal) value);
      } else if (value instanceof BigInteger) {
        ((GsonGenerator) this).writer.value((BigInteger) value);
      } else if (value instanceof Long) {
        ((GsonGenerator) this).writer.value(((Long) value).longValue());
      } else if (value instanceof Float) {
        float fValue = ((Number) value).floatValue();
        // NaN and infinities have no JSON form and are rejected before writing.
        Preconditions.checkArgument(!Float.isInfinite(fValue) && !Float.isNaN(fValue));
        ((GsonGenerator) this).writer.value((double) fValue);
      } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
        ((GsonGenerator) this).writer.value((long) ((Number) value).intValue());
      } else {
        // Any other Number subclass is written through its doubleValue, with the same NaN and
        // infinity check.
        double dValue = ((Number) value).doubleValue();
        Preconditions.checkArgument(!Double.isInfinite(dValue) && !Double.isNaN(dValue));
        ((GsonGenerator) this).writer.value(dValue);
      }
    } else if (value instanceof Boolean) {
      ((GsonGenerator) this).writer.value(((Boolean) value).booleanValue());
    } else if (value instanceof DateTime) {
      ((GsonGenerator) this).writer.value(((DateTime) value).toStringRfc3339());
    } else if ((value instanceof Iterable || valueClass.isArray())
        && !(value instanceof Map)
        && !(value instanceof GenericData)) {
      JsonWriter gen = ((GsonGenerator) this).writer;
      gen.beginArray();
      for (Object item : Types.iterableOf(value)) {
        serialize(item, isJsonString);
      }
      gen.endArray();
    } else if (valueClass.isEnum()) {
      // Enum constants are written by the name FieldInfo gives them; a null name writes JSON null.
      String name = FieldInfo.of((Enum<?>) value).name;
      if (name == null) {
        ((GsonGenerator) this).writer.nullValue();
      } else {
        ((GsonGenerator) this).writer.value(name);
      }
    } else {
      JsonWriter gen = ((GsonGenerator) this).writer;
      gen.beginObject();
      boolean isMap = value instanceof Map && !(value instanceof GenericData);
      // Class metadata is only needed for non-map objects, to look up field annotations.
      ClassInfo typeInfo = isMap ? null : ClassInfo.of(valueClass, false);
      Map<String, Object> valueMap = Data.mapOf(value);
      for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
        Object fieldValue = entry.getValue();
        // A null field value is left out entirely, name included.
        if (fieldValue != null) {
          String fieldName = entry.getKey();
          boolean stringify = isMap ? isJsonString : false;
          if (!isMap) {
            FieldInfo fieldInfo = typeInfo.getFieldInfo(fieldName);
            Field field = fieldInfo == null ? null : fieldInfo.field;
            stringify = field != null && field.getAnnotation(JsonString.class) != null;
          }
          // The field name must be written before its value.
          gen.name(fieldName);
          serialize(fieldValue, stringify);
        }
      }
      gen.endObject();
    }
  }
}
