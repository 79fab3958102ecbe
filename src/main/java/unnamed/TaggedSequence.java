/*
 * ASN.1 sequence built from a payload sequence and an optional trailer, encoded as a DER sequence.
 * toPrimitive adds version with tag 0 only when it differs from 0, and extra with tag 1 when it is
 * set. It then adds the payload untagged, followed by the trailer with tag 2 when it is not null.
 */
package unnamed;

/**
 * asn的序列值抽象
 */
public final class TaggedSequence extends AsnBase {
    public static final AsnInteger DEFAULT_VERSION = new AsnInteger(0L);
    public final AsnSequence payload;
    public final ExtraValue extra = null;
    public final AsnInteger version = DEFAULT_VERSION;
    public final TrailerValue trailer;

    public TaggedSequence(
            DerSequence derSequence,
            TrailerValue trailer
    ) {
        this.payload = derSequence;
        this.trailer = trailer;
    }

    @Override
    public final AsnPrimitive toPrimitive() {
        // Capacity 4 fits the most elements that can be added below.
        AsnVector asnVector = new AsnVector(4);
        // A value equal to its default is left out, so version 0 produces no element.
        if (!this.version.equalsPrimitive(DEFAULT_VERSION)) {
            asnVector.add(new TaggedValue(true, 0, this.version));
        }
        ExtraValue extraValue = this.extra;
        if (extraValue != null) {
            asnVector.add(new TaggedValue(true, 1, extraValue));
        }
        // Element order is fixed as tag 0, tag 1, payload, then tag 2, and decoders read it in
        // that order.
        asnVector.add(this.payload);
        TrailerValue trailerValue = this.trailer;
        if (trailerValue != null) {
            asnVector.add(new TaggedValue(true, 2, trailerValue));
        }
        return new DerSequence(asnVector);
    }
}
