/*
 * Rebuilds a Keyset from another key set message, copying the primary key id and, for each key,
 * its type URL, status, output prefix type and key id into a fresh KeyEntry. Nothing else per key
 * is copied.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class KeysetConverter {
    public static final int DEFAULT_VERSION = 0;

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Entries follow the source's iteration order; an empty key list gives a Keyset with only the
     * primary id set.
     */
    public static Keyset convertKeyset(com.google.crypto.tink.proto.a source) {
        GeneratedMessageLite.Builder builder = Keyset.newBuilder();
        int primaryKeyId = source.v();
        builder.k();
        Keyset.setPrimaryKeyId((Keyset) builder.b, primaryKeyId);
        Iterator it = source.u().iterator();
        while (it.hasNext()) {
            com.google.crypto.tink.proto.a.c key = (com.google.crypto.tink.proto.a.c) it.next();
            GeneratedMessageLite.Builder entryBuilder = Keyset.KeyEntry.newBuilder();
            String typeUrl = key.u().v();
            // Every write through a builder's b field is preceded by k() on that builder, and h()
            // then produces the message; further copied fields follow the same pattern.
            entryBuilder.k();
            Keyset.KeyEntry.setTypeUrl((Keyset.KeyEntry) entryBuilder.b, typeUrl);
            entryBuilder.k();
            Keyset.KeyEntry.setStatus((Keyset.KeyEntry) entryBuilder.b, key.x());
            entryBuilder.k();
            Keyset.KeyEntry.setOutputPrefixType((Keyset.KeyEntry) entryBuilder.b, key.w());
            int keyId = key.v();
            entryBuilder.k();
            Keyset.KeyEntry.setKeyId((Keyset.KeyEntry) entryBuilder.b, keyId);
            Keyset.KeyEntry keyEntry = (Keyset.KeyEntry) entryBuilder.h();
            builder.k();
            Keyset.addKeyEntry((Keyset) builder.b, keyEntry);
        }
        return (Keyset) builder.h();
    }
}
