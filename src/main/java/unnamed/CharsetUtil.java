package unnamed;

import java.nio.charset.Charset;

/**
 * Constants describing the {@link Charset} this JVM uses by default.
 */
public final class CharsetUtil {

    /**
     * Default charset name of this JVM.
     */
    public static final String DEFAULT_CHARSET_NAME = Charset.defaultCharset().name();

    /**
     * Whether the default charset of this JVM is a Japanese one.
     */
    public static final boolean USES_JAPANESE_CHARSET =
            "Shift_JIS".equalsIgnoreCase(DEFAULT_CHARSET_NAME)
            || "EUC-JP".equalsIgnoreCase(DEFAULT_CHARSET_NAME);
}
