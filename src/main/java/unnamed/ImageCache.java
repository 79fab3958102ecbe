package unnamed;

import android.content.Context;

/** The image loading entry the React views use: the application context and the pipeline it draws from. */
public class ImageCache {
    private final Context context;
    private final ImagePipelineFactory pipelineFactory;

    public ImageCache(Context context) {
        this.context = context;
        this.pipelineFactory = ImagePipelineFactory.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public ImagePipelineFactory getPipelineFactory() {
        return pipelineFactory;
    }
}
