package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Both callbacks may fail with JsonMappingException, which callers must handle.
 */
public interface JsonPropertyHandler {
    void property() throws JsonMappingException;

    void writeValue() throws JsonMappingException;
}
