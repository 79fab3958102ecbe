package unnamed;

/**
 * Builder whose parent is constructed from one static call's result.
 */
public final class MeasurementDefaultsHolder extends LiteMessageBuilder implements LiteMessageAccessor {

    public MeasurementDefaultsHolder() {
        super(com.google.android.gms.internal.measurement.z.t());
    }
}
