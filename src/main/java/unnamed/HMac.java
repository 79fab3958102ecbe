/*
 * Computes an HMAC over any Digest, using a fixed 64-byte pad whatever the digest. init turns the
 * key into inner and outer pads and feeds the inner pad into the digest. update adds message
 * bytes. doFinal ends the inner hash, hashes the outer pad plus that inner result into the
 * caller's buffer, then calls reset. reset clears the digest and feeds the inner pad again, so the
 * same key can sign the next message. init must run before update or doFinal.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.params.KeyParameter;

public final class HMac implements Mac {

    public final Digest digest;
    public final int digestSize;
    /**
     * After init this holds the key XOR 0x36, and outputPad holds the key XOR 0x5c.
     */
    public final byte[] inputPad = new byte[64];
    public byte[] outputPad = new byte[64];

    public HMac(Digest digest)
    {
        this.digest = digest;
        digestSize  = digest.getDigestSize();
    }

    /**
     * Returns the value from the digest's final doFinal, which is the number of MAC bytes written
     * at outOff. Because reset runs at the end, the next message needs no new call to init.
     */
    public int doFinal(byte[] outgoingBuffer, int outOff) {
        byte[] inputDigested = new byte[digestSize];
        digest.doFinal(inputDigested, 0);
        digest.update(outputPad, 0, outputPad.length);
        digest.update(inputDigested, 0, inputDigested.length);
        outOff = digest.doFinal(outgoingBuffer, outOff);
        reset();
        return outOff;
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName() + "/HMAC";
    }

    public int getMacSize() {
        return digestSize;
    }

    /**
     * The parameters must be a KeyParameter, or the cast throws ClassCastException.
     */
    public void init(CipherParameters cipherparameters) {
        digest.reset();
        byte[] keyArray = ((KeyParameter)cipherparameters).getKey();
        int i = keyArray.length;
        int length = inputPad.length;
        // A key longer than 64 bytes is hashed first, and the padding starts after the digest
        // output. Otherwise the raw key is copied and zero-filled to 64 bytes, so a 20-byte key
        // leaves bytes 20 to 63 at zero.
        if (i > length) {
            digest.update(keyArray, 0, keyArray.length);
            digest.doFinal(inputPad, 0);
            for (int t = digestSize; t < inputPad.length; t++) {
                inputPad[t] = 0;
            }
        } else {
            System.arraycopy(keyArray, 0, inputPad, 0, keyArray.length);
            for (int v = keyArray.length; v < inputPad.length; v++) {
                inputPad[v] = 0;
            }
        }
        // The outer pad is copied from the padded key before the inner pad is XORed, so both pads
        // come from the same key bytes.
        outputPad = new byte[inputPad.length];
        System.arraycopy(inputPad, 0, outputPad, 0, inputPad.length);
        for (int r = 0; r < inputPad.length; r++) {
            inputPad[r] = (byte)(inputPad[r] ^ 0x36);
        }
        for (int s = 0; s < outputPad.length; s++) {
            outputPad[s] = (byte)(outputPad[s] ^ 0x5c);
        }
        // Priming the digest with the inner pad here means later update calls hash the message
        // right after it.
        digest.update(inputPad, 0, inputPad.length);
    }

    /**
     * Discards any message bytes fed so far but keeps the key from init.
     */
    public void reset() {
        digest.reset();
        digest.update(inputPad, 0, inputPad.length);
    }

    public void update(byte byte0) {
        digest.update(byte0);
    }

    public void update(byte[] bytes, int off, int length) {
        digest.update(bytes, off, length);
    }
}
