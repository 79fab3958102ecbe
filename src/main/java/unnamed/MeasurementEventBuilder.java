/*
 * Builds a measurement message of type t. Every mutator calls copyOnWrite first and then passes
 * the builder's instance to one static method of t, so all changes land on that instance; the two
 * getters read it directly and skip the copy step. EventBuilder and PayloadBuilder arguments are
 * built at call time, and their results, not the builders, are handed to t.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasurementEventBuilder extends MessageBuilder implements MessageOrBuilder {
    public MeasurementEventBuilder() {
        // Starts from the message returned by t.H1(); the int constructor below does the same and
        // ignores its argument.
        super(com.google.android.gms.internal.measurement.t.H1());
    }

    public final void clearSource() {
        // copyOnWrite must come before the write in each mutator here; calling t's static methods
        // on instance without it would skip the builder's copy step.
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.h0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void clearFlags() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.b0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void clearCount() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.K0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void clearLabel() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.I0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void clearLevel() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.Z((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void clearTimestamp() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.p0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public final void setVersion(int i) {
        copyOnWrite();
        // The int goes to A0 unchanged; no range check happens in this builder.
        com.google.android.gms.internal.measurement.t.A0((com.google.android.gms.internal.measurement.t) this.instance, i);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.Q((com.google.android.gms.internal.measurement.t) this.instance, j);
    }

    /**
     * i is passed to L together with the event built from eventBuilder at this call.
     */
    public final void setEvent(int i, EventBuilder eventBuilder) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.L((com.google.android.gms.internal.measurement.t) this.instance, i, (com.google.android.gms.internal.measurement.o) eventBuilder.build());
    }

    public final void setName(String str) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.g0((com.google.android.gms.internal.measurement.t) this.instance, str);
    }

    public final void setLevel(int i) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.K((com.google.android.gms.internal.measurement.t) this.instance, i);
    }

    /**
     * Reads from instance without copyOnWrite, so it reflects every change made through this
     * builder so far.
     */
    public final String getLabel() {
        return ((com.google.android.gms.internal.measurement.t) this.instance).K1();
    }

    public final String getSource() {
        return ((com.google.android.gms.internal.measurement.t) this.instance).z();
    }

    /**
     * The whole list goes to t0 in one call, after one copyOnWrite, rather than element by
     * element.
     */
    public final void addAllParams(ArrayList arrayList) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.t0((com.google.android.gms.internal.measurement.t) this.instance, arrayList);
    }

    public final void addAllEvents(ArrayList arrayList) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.N((com.google.android.gms.internal.measurement.t) this.instance, arrayList);
    }

    public final void setPayload(PayloadBuilder payloadBuilder) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.C0((com.google.android.gms.internal.measurement.t) this.instance, (com.google.android.gms.internal.measurement.x) payloadBuilder.build());
    }

    public final void clearEvents() {
        copyOnWrite();
        com.google.android.gms.internal.measurement.t.l0((com.google.android.gms.internal.measurement.t) this.instance);
    }

    public MeasurementEventBuilder(int i) {
        super(com.google.android.gms.internal.measurement.t.H1());
    }
}
