/*
 * GOST 28147 key wrap engine that diversifies its key with the UKM before initialising the parent
 * engine. init accepts ParametersWithUKM, optionally wrapped in ParametersWithRandom, around a
 * KeyParameter that may carry an S-box; other shapes throw ClassCastException. The key goes
 * through eight rounds, then the resulting key, the same S-box and the original UKM go to the
 * parent's init.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.crypto.engines.GOST28147WrapEngine;
import org.bouncycastle.crypto.modes.GCFBBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.ParametersWithSBox;
import org.bouncycastle.crypto.params.ParametersWithUKM;
import org.bouncycastle.util.Pack;

public final class RekeyingEngine extends GOST28147WrapEngine {

    @Override
    public final void init(boolean z, CipherParameters params) {
        if (params instanceof ParametersWithRandom) {
            params = ((ParametersWithRandom) params).getParameters();
        }
        ParametersWithUKM ukmParams = (ParametersWithUKM) params;
        CipherParameters innerParams = ukmParams.getParameters();
        KeyParameter keyParam;
        byte[] sBox = null;
        if (innerParams instanceof ParametersWithSBox) {
            ParametersWithSBox sBoxParams = (ParametersWithSBox) innerParams;
            keyParam = (KeyParameter) sBoxParams.getParameters();
            sBox = sBoxParams.getSBox();
        } else {
            keyParam = (KeyParameter) innerParams;
        }
        byte[] key = keyParam.getKey();
        // Diversify the key once per UKM byte
        for (int i = 0; i < 8; i++) {
            // Each round splits the key into eight little-endian words and adds word j to sumOn
            // when bit j of UKM byte i is set, or to sumOff otherwise, with int wrap-around. For a
            // UKM byte of 0x05, words 0 and 2 go to sumOn and the other six to sumOff. The key
            // must therefore have at least 32 bytes and the UKM at least 8.
            int sumOn = 0;
            int sumOff = 0;
            for (int j = 0; j < 8; j++) {
                int word = Pack.littleEndianToInt(key, j * 4);
                if ((ukmParams.getUKM()[i] & (1 << j)) != 0) {
                    sumOn += word;
                } else {
                    sumOff += word;
                }
            }
            byte[] iv = new byte[8];
            Pack.intToLittleEndian(sumOn, iv, 0);
            Pack.intToLittleEndian(sumOff, iv, 4);
            // A new cipher each round, keyed with the current key and using the two sums as IV,
            // encrypts the key's four 8-byte blocks in place to give the next round's key.
            GCFBBlockCipher rekeyingCipher = new GCFBBlockCipher(new GOST28147Engine());
            rekeyingCipher.init(true, new ParametersWithIV(new ParametersWithSBox(new KeyParameter(key, 0, key.length), sBox), iv, 0, 8));
            rekeyingCipher.processBlock(key, 0, key, 0);
            rekeyingCipher.processBlock(key, 8, key, 8);
            rekeyingCipher.processBlock(key, 16, key, 16);
            rekeyingCipher.processBlock(key, 24, key, 24);
        }
        CipherParameters keyParameter = new KeyParameter(key);
        if (sBox != null) {
            keyParameter = new ParametersWithSBox(keyParameter, sBox);
        }
        super.init(z, new ParametersWithUKM(keyParameter, ukmParams.getUKM()));
    }
}
