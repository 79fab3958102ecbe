/*
 * Accepts files whose name starts with a fixed prefix, case-sensitively, ignoring the directory
 * argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 前缀过滤器
 */
public final class PrefixFilenameFilter2 implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter2(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
