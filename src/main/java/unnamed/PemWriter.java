/*
 * Writes one PEM certificate block. It emits a BEGIN line, then any name-value headers followed by
 * a blank line, then the Base64 content in lines no wider than the 64-char buffer, then an END
 * line. The buffer is reused for every body line.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.EncoderException;

public final class PemWriter extends BufferedWriter {
    public final char[] buf;

    public PemWriter(OutputStreamWriter outputStreamWriter) {
        super(outputStreamWriter);
        char[] lineBuffer = new char[64];
        this.buf = lineBuffer;
        String property = Strings.a;
    }

    public final void writeCertificate(PemObject pemObject) throws IOException {
        write("-----BEGIN CERTIFICATE-----");
        newLine();
        List<PemHeader> headers = pemObject.headers;
        // The blank line after the headers separates them from the Base64 body; when there are no
        // headers, that line is not written.
        if (!headers.isEmpty()) {
            Iterator<PemHeader> it = headers.iterator();
            while (it.hasNext()) {
                PemHeader header = it.next();
                write(header.name);
                write(": ");
                write(header.value);
                newLine();
            }
            newLine();
        }
        byte[] content = pemObject.content;
        Base64Encoder base64Encoder = Base64Util.encoder;
        int length = content.length;
        // This is the padded Base64 size, where each started group of 3 bytes becomes 4 chars; for
        // example, 100 bytes give (102/3)*4 = 136.
        int i = ((length + 2) / 3) * 4;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(i);
        try {
            Base64Util.encoder.encode(content, 0, length, byteArrayOutputStream);
        } catch (Exception e) {
            // Any encoding failure is rethrown as an unchecked EncoderException that keeps the
            // cause.
            throw new EncoderException(HashUtil.appendMessage(e, new StringBuilder("exception encoding base64 string: ")), e);
        }
        byte[] encoded = byteArrayOutputStream.toByteArray();
        int lineLength = this.buf.length;
        // Emit the Base64 text in lines of at most lineLength characters
        for (int offset = 0; offset < encoded.length; offset += lineLength) {
            int count = 0;
            // Each pass stops at the width or at the end of the data, so 136 chars become lines of
            // 64, 64 and 8; empty content writes no body lines.
            while (count != lineLength && offset + count < encoded.length) {
                // A plain cast works here because Base64 output is ASCII.
                this.buf[count] = (char) encoded[offset + count];
                count++;
            }
            write(this.buf, 0, count);
            newLine();
        }
        write("-----END CERTIFICATE-----");
        newLine();
    }
}
