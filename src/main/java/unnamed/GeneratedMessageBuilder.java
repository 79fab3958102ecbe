/*
 * Builds a message by merging into a working instance and then sealing it. mergeFrom writes into
 * instance, and buildPartial makes that instance immutable and sets built. A later mergeFrom first
 * moves the data into a copy, so a message already returned is not changed. clone seals the
 * current state and merges it into a builder taken from the default instance.
 */
package unnamed;

public class GeneratedMessageBuilder<MessageType extends com.google.android.gms.internal.auth.e<MessageType, BuilderType>, BuilderType extends GeneratedMessageBuilder<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {
    public final com.google.android.gms.internal.auth.e defaultInstance;
    public com.google.android.gms.internal.auth.e instance;
    /**
     * Stays true from buildPartial() until the next mergeFrom(), while instance may be held by
     * callers.
     */
    public boolean built = false;

    public GeneratedMessageBuilder(com.google.android.gms.internal.auth.j defaultMessage) {
        this.defaultInstance = defaultMessage;
        this.instance = (com.google.android.gms.internal.auth.e) defaultMessage.f(4);
    }

    public final void mergeFrom(com.google.android.gms.internal.auth.e message) {
        // Once buildPartial() has handed out the instance, merge into a fresh copy instead
        if (this.built) {
            com.google.android.gms.internal.auth.e copy = (com.google.android.gms.internal.auth.e) this.instance.f(4);
            com.google.android.gms.internal.auth.e current = this.instance;
            Protobuf.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.instance = copy;
            this.built = false;
        }
        com.google.android.gms.internal.auth.e current = this.instance;
        Protobuf.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, message);
    }

    public final MessageType buildPartial() {
        // Repeated calls return the same sealed instance without calling makeImmutable again.
        if (this.built) {
            return (MessageType) this.instance;
        }
        com.google.android.gms.internal.auth.e current = this.instance;
        Protobuf.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        this.built = true;
        return (MessageType) this.instance;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // Calling buildPartial here seals this builder too, so its next mergeFrom will copy first.
        GeneratedMessageBuilder generatedMessageBuilder = (GeneratedMessageBuilder) this.defaultInstance.f(5);
        generatedMessageBuilder.mergeFrom(buildPartial());
        return generatedMessageBuilder;
    }

    @Override
    public final com.google.android.gms.internal.auth.e getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
