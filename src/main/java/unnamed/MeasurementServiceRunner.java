/*
 * Passes a static measurement-library value to LiteBuilderBase; adds no state.
 */
package unnamed;

public final class MeasurementServiceRunner extends LiteBuilderBase implements LiteBuilderMarker {
    public MeasurementServiceRunner() {
        super(com.google.android.gms.internal.measurement.f.u());
    }
}
