/*
 * JSON object node whose equality and hash come entirely from its name-to-value map, which keeps
 * insertion order.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject2 extends JsonValue {
    public final LinkedTreeMap<String, JsonValue> members = new LinkedTreeMap<>();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject2) && ((JsonObject2) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    /**
     * A null value is stored as JsonNull, so get then returns JsonNull, whereas an absent name
     * returns null; an existing name is replaced.
     */
    public final void addProperty(String property, String value) {
        JsonValue jsonValue;
        if (value == null) {
            jsonValue = JsonNull.INSTANCE;
        } else {
            jsonValue = new JsonPrimitive(value);
        }
        if (jsonValue == null) {
            jsonValue = JsonNull.INSTANCE;
        }
        this.members.put(property, jsonValue);
    }

    public final JsonValue get(String property) {
        return this.members.get(property);
    }
}
