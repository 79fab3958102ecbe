/*
 * Authenticated encryption from a symmetric cipher and a MAC: encrypt appends a tag over
 * associated data, ciphertext and the associated data's bit length; decrypt splits off the last
 * tagSize bytes, rebuilds the same MAC input and checks it before deciphering.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements Aead {
    public final SymmetricCipher cipher;
    public final Mac mac;
    public final int tagSize;

    public EncryptThenMacAead(SymmetricCipher cipher, Mac mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        final byte[] ciphertext;
        final byte[] result;
        final byte[] macData;

        ciphertext = this.cipher.encrypt(plaintext);

        if(associatedData == null) {
            associatedData = new byte[0];
        }

        // The length field is the associated data's length in bits as an 8-byte big-endian long,
        // e.g. 5 bytes gives 40; null associated data counts as empty, giving 0.
        macData = ByteUtils.concat(associatedData, ciphertext, Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long)associatedData.length) * 8).array(), 8));
        result = ByteUtils.concat(ciphertext, this.mac.computeMac(macData));

        return result;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        final byte[] encrypted;
        final byte[] tag;
        final byte[] macData;

        // Input shorter than the tag is rejected; input exactly tagSize long splits into an empty
        // body and the whole tag.
        if(ciphertext.length < this.tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        encrypted = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
        tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);

        if(associatedData == null) {
            associatedData = new byte[0];
        }

        macData = ByteUtils.concat(associatedData, encrypted, Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long)associatedData.length) * 8).array(), 8));

        // The tag is checked before any decryption is attempted.
        this.mac.verifyMac(tag, macData);

        return this.cipher.decrypt(encrypted);
    }
}
