package unnamed;

/**
 * File look-ups for the thumbnail stream opener ({@link StreamLoaderContext} makes one when its class loads);
 * nothing asks it anything yet.
 */
public final class FileService {
}
