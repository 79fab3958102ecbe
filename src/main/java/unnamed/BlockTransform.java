/*
 * Declares a block cipher contract: initialise it for a direction with key parameters, then
 * transform byte ranges between arrays, and reset it between uses.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

import org.bouncycastle.crypto.DataLengthException;

public interface BlockTransform {

    String getAlgorithmName();

    int getBlockSize();

    void init(boolean encrypt, CipherParameters params)
            throws IllegalArgumentException;

    int processBytes(int inOff, int len, byte[] in, byte[] out) throws DataLengthException, IllegalStateException;

    void reset();
}
