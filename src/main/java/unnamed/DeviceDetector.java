package unnamed;

/**
 * Marker for the device checks ({@link FireTvDetector}); it declares nothing, and nothing asks it anything.
 */
public interface DeviceDetector {
}
