/*
 * Adapts a Bouncy Castle digest to an OutputStream, so any code that writes to a stream can hash
 * what it writes; the bytes are only fed to the digest and are neither stored nor passed on.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;

public final class DigestUpdateStream extends OutputStream {
    public final Digest digest;

    public DigestUpdateStream(Digest source) {
        this.digest = source;
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        // Only the low eight bits of b are kept, as the OutputStream contract requires.
        this.digest.update((byte) b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        this.digest.update(buffer, offset, length);
    }
}
