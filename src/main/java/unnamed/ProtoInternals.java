/*
 * Static protobuf helpers. The unknown-field schemas are built by reflection when the class loads
 * and may be null, and filterIntList moves enum values that a checker rejects out of a repeated
 * int field and into an unknown-field set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessage;

import java.util.Iterator;
import java.util.RandomAccess;

/**
 * Internal helpers for protocol buffers.
 */
public final class ProtoInternals {

    public static final UnknownFieldSchema LITE_SCHEMA = loadSchema(false);
    public static final UnknownFieldSchema FULL_SCHEMA = loadSchema(true);
    public static final com.google.android.gms.internal.auth.i LEGACY_REGISTRY = new com.google.android.gms.internal.auth.i();

    public static final Class<?> GENERATED_MESSAGE_CLASS = getGeneratedMessageClass();

    /**
     * Returns unknownFields untouched when no checker is given. Otherwise accepted values keep
     * their order and rejected ones are added as varints under fieldNumber. The set is created on
     * the first rejection, so the result stays null if the input was null and nothing was
     * rejected.
     */
    public static Object filterIntList(int fieldNumber, IntList values, EnumTypeChecker enumTypeChecker, UnknownFieldSet unknownFields, UnknownFieldSchema unknownFieldSchema) {
        if (enumTypeChecker == null) {
            return unknownFields;
        }
        // Random-access lists are compacted in place in one pass and trimmed once; e.g. [1, 7, 2]
        // with 7 rejected copies 2 to index 1 and clears the tail, leaving [1, 2]. Other lists
        // remove rejected elements through the iterator.
        if (values instanceof RandomAccess) {
            int size = values.size();
            int writePosition = 0;
            for (int i = 0; i < size; i++) {
                int value = (Integer) values.get(i);
                if (enumTypeChecker.accepts(value)) {
                    // Checker accepted the value.
                    if (i != writePosition) {
                        values.set(writePosition, value);
                    }
                    ++writePosition;
                } else {
                    // Checker rejected the value.
                    if (unknownFields == null) {
                        unknownFields = unknownFieldSchema.newBuilder();
                    }
                  unknownFieldSchema.addVarint(value, fieldNumber, unknownFields);
                }
            }
            if (writePosition != size) {
                values.subList(writePosition, size).clear();
            }
        } else {
            Iterator<Integer> iterator = values.iterator();
            while (iterator.hasNext()) {
                int value = iterator.next();
                if (!enumTypeChecker.accepts(value)) {
                    if (unknownFields == null) {
                        unknownFields = unknownFieldSchema.newBuilder();
                    }
                  unknownFieldSchema.addVarint(value, fieldNumber, unknownFields);
                  iterator.remove();
                }
            }
        }
        return unknownFields;
    }

    private static Class<?> getGeneratedMessageClass() {
        // If GeneratedMessage fails to load, this yields null instead of failing class
        // initialization.
        try {
            return GeneratedMessage.class;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Determines whether the two Objects are interchangeable, i.e. are equal or both null. */
    public static boolean equalObjects(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    public static UnknownFieldSchema loadSchema(boolean protoFull) {
        // Load the schema if it's present.
        Class<?> messageSchemaClass = null;
        // Any failure, whether resolving the class, finding a constructor that takes one boolean
        // or invoking it with protoFull, makes this return null rather than throw.
        try {
            messageSchemaClass = com.google.protobuf.o1.class;
        } catch (Throwable ignored) {}
        if (messageSchemaClass == null) {
            return null;
        }
        try {
            return (UnknownFieldSchema) messageSchemaClass.getConstructor(boolean.class).newInstance(protoFull);
        } catch (Throwable t) {
            return null;
        }
    }
}
