package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * StructuredWriter is a protocol object for writing structured data
 */
public interface StructuredWriter {

    /**
     * Writes a string value.
     */
    @NonNull
    StructuredWriter writeName(@Nullable String value) throws IOException;

    /**
     * Writes a boolean value.
     */
    @NonNull
    StructuredWriter writeBoolean(boolean value) throws IOException;
}
