/*
 * Wraps one ImagePipelineConfig; getInstance hands out the static instance, which ImageCache reads
 * in its constructor.
 */
package unnamed;

/** Holds the one image pipeline configuration of the process. */
public class ImagePipelineFactory {
    public static ImagePipelineFactory instance;

    private final ImagePipelineConfig config;

    public ImagePipelineFactory(ImagePipelineConfig config) {
        this.config = config;
    }

    public static ImagePipelineFactory getInstance() {
        // A call made before instance is assigned throws instead of returning null.
        if (instance == null) throw new IllegalStateException("ImagePipelineFactory was not initialized!");
        return instance;
    }

    public ImagePipelineConfig getConfig() {
        return config;
    }
}
