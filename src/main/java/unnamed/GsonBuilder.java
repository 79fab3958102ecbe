/*
 * Holds Gson settings with their defaults and collects type adapters registered per class. The
 * constructor fixes the date and time styles, turns HTML escaping on and complex map key
 * serialization off, and copies the number strategies from Gson's static fields.
 * registerTypeAdapter fills instanceCreators and appends factories in registration order.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class GsonBuilder {
    public Excluder excluder = Excluder.f;
    public final LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public final FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();

    public final int dateStyle;
    public final int timeStyle;
    public boolean complexMapKeySerialization;
    public boolean escapeHtmlChars;
    public final boolean useJdkUnsafe;

    public final ToNumberPolicy objectToNumberStrategy;
    public final ToNumberPolicy numberToNumberStrategy;

    public GsonBuilder() {
        FieldNamingPolicy defaultNamingPolicy = Gson.n;
        dateStyle = 2;
        timeStyle = 2;
        complexMapKeySerialization = false;
        escapeHtmlChars = true;
        useJdkUnsafe = true;
        objectToNumberStrategy = Gson.o;
        numberToNumberStrategy = Gson.p;
    }

    public void registerTypeAdapter(TypeAdapter t, Class<?> clazz) {
        final boolean isSerializer = t instanceof JsonSerializer;
        if (!isSerializer && !(t instanceof JsonDeserializer)) {
            boolean isInstanceCreator = t instanceof InstanceCreator;
        }
        // Keyed by class in a HashMap, so registering another instance creator for the same class
        // replaces the earlier one.
        if (t instanceof InstanceCreator) {
            instanceCreators.put(clazz, (InstanceCreator) t);
        }

        // serializers and deserializers are also wrapped in a tree adapter
        if (isSerializer || t instanceof JsonDeserializer) {
            factories.add(TreeTypeAdapter.d(com.google.gson.reflect.a.get((Type) clazz), t));
        }

        // Runs for every adapter, so a serializer or deserializer ends up with two factories, the
        // tree wrapper first. Order in factories follows call order.
        factories.add(TypeAdapters.b(com.google.gson.reflect.a.get((Type) clazz), t));
    }
}
