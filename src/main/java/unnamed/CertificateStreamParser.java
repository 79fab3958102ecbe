package unnamed;

import java.io.InputStream;
import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

/**
 * Base for parsers that read objects from an input stream.
 */
public abstract class CertificateStreamParser
{

    /**
     * Reads the next object from the stream.
     */
    public abstract Object engineRead()
        throws StreamParsingException;

    /**
     * Reads all remaining objects from the stream.
     */
    public abstract Collection engineReadAll()
        throws StreamParsingException;

    /**
     * Sets the stream to read from.
     */
    public abstract void engineInit(InputStream in);
}
