/*
 * Turns assorted ASN.1 encodable objects into an Asn1Sequence that keeps both the source node and
 * the primitive value it encodes to. getInstance returns null or an existing Asn1Sequence
 * unchanged, and otherwise chooses a constructor by the input's type.
 */
package unnamed;

public final class Asn1Sequence extends Asn1Node implements Asn1Alternative {
    public final PrimitiveValue value;
    public final Asn1Node wrapped;

    public Asn1Sequence(Asn1Structure wrapped) {
        this.wrapped = wrapped;
        this.value = wrapped.getValue();
    }

    public Asn1Sequence(SequenceWrapper wrapped) {
        this.wrapped = wrapped;
        // A SequenceWrapper has no getValue of its own here, so its value is an
        // ImplicitTaggedObject with tag 0 around the wrapper.
        this.value = new ImplicitTaggedObject(false, 0, wrapped);
    }

    public static Asn1Sequence getInstance(EncodableValue obj) {
        // Null and existing Asn1Sequence instances skip this block and reach the cast at the end.
        if (obj != null && !(obj instanceof Asn1Sequence)) {
            boolean isWrapper = obj instanceof SequenceWrapper;
            if (isWrapper) {
                // isWrapper is already true on this path, so the ternary always takes the cast
                // branch.
                return new Asn1Sequence(isWrapper ? (SequenceWrapper) obj : new SequenceWrapper(SequenceObject.getInstance(obj)));
            }
            if (obj instanceof Asn1Structure) {
                return new Asn1Sequence((Asn1Structure) obj);
            }
            if (obj instanceof TaggedObject) {
                SequenceObject sequence;
                // A tagged object is resolved with fromTagged. The result is reused if it is
                // already a SequenceWrapper and wrapped if it is not. A null result passes null
                // into the SequenceWrapper constructor.
                return new Asn1Sequence((Object) (sequence = SequenceObject.fromTagged((TaggedObject) obj, false)) instanceof SequenceWrapper ? (SequenceWrapper) (Object) sequence
                        : sequence != null ? new SequenceWrapper(SequenceObject.getInstance(sequence)) : null);
            }
            if (!(obj instanceof SequenceObject)) {
                // Any other input type fails here, with its class name in the message.
                throw new IllegalArgumentException("unknown object in factory: ".concat(obj.getClass().getName()));
            }
            return new Asn1Sequence(Asn1Structure.getInstance(obj));
        }
        return (Asn1Sequence) obj;
    }

    @Override
    public final PrimitiveValue getValue() {
        return this.value;
    }
}
