/*
 * Enumerates the top-level objects of a DER byte array while holding one parsed object ahead. The
 * constructor reads the first object, hasMoreElements tests it, and nextElement returns it after
 * reading the next one.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class DerObjectEnumeration implements Enumeration
{
    public final ASN1InputStream parser;

    public ASN1Primitive nextObject;

    public DerObjectEnumeration(byte[] encoding)
    {
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(encoding);
        // The stream limit is set to the array's own length.
        this.parser = new ASN1InputStream(inputStream, encoding.length, true);
        try
        {
            // For an empty array this read yields null, so hasMoreElements is false from the
            // start.
            this.nextObject = this.parser.readObject();
        }
        catch (IOException e)
        {
            // The IOException becomes the unchecked ASN1ParsingException, because neither the
            // constructor nor the Enumeration methods declare checked exceptions.
            throw new ASN1ParsingException("malformed DER construction: " + e, e);
        }
    }

    @Override
    public final boolean hasMoreElements()
    {
        return null != this.nextObject;
    }

    @Override
    public final Object nextElement()
    {
        final ASN1Primitive currentObject;
        if (null == (currentObject = this.nextObject))
        {
            throw new NoSuchElementException();
        }
        try
        {
            // The lookahead is read before returning, so a parse error in the following object
            // surfaces on this call rather than the next.
            this.nextObject = this.parser.readObject();
        }
        catch (IOException e)
        {
            throw new ASN1ParsingException("malformed DER construction: " + e, e);
        }
        return currentObject;
    }
}
