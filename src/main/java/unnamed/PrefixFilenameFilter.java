package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A class that uses a prefix to filter files.
 */
public final class PrefixFilenameFilter implements FilenameFilter {
  public final String prefix;

  public PrefixFilenameFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File dir, String fileName) {
    // Case-sensitive match on the bare name; the directory is ignored, and an empty prefix accepts
    // every file.
    return fileName.startsWith(prefix);
  }
}
