package unnamed;

/**
 * Diversifies the key with the UKM before the key wrap runs.
 */
public final class RekeyingEngine extends GOST28147WrapEngine {

    @Override
    public final void init(boolean z, CipherParameters params) {
        if (params instanceof ParametersWithRandom) {
            params = ((ParametersWithRandom) params).parameters;
        }
        // A ParametersWithRandom wrapper is stripped and its randomness ignored. Anything that is
        // not ParametersWithUKM underneath throws ClassCastException.
        ParametersWithUKM ukmParams = (ParametersWithUKM) params;
        CipherParameters innerParams = ukmParams.parameters;
        KeyParameter keyParam;
        byte[] sBox = null;
        if (innerParams instanceof ParametersWithSBox) {
            ParametersWithSBox sBoxParams = (ParametersWithSBox) innerParams;
            keyParam = (KeyParameter) sBoxParams.parameters;
            sBox = sBoxParams.sBox;
        } else {
            keyParam = (KeyParameter) innerParams;
        }
        // Needs a 32-byte key and a UKM of at least 8 bytes. The key array is overwritten in
        // place.
        byte[] key = keyParam.key;
        // Diversify the key once per UKM byte
        for (int i = 0; i < 8; i++) {
            int sumOn = 0;
            int sumOff = 0;
            // The key is read as eight little-endian 32-bit words. Bit j of the UKM byte decides
            // which sum word j joins, and the sums wrap on int overflow.
            for (int j = 0; j < 8; j++) {
                int word = Nat224Helper.readIntLittleEndian(j * 4, key);
                if ((ukmParams.ukm[i] & (1 << j)) != 0) {
                    sumOn += word;
                } else {
                    sumOff += word;
                }
            }
            // The two sums form the 8-byte IV, sumOn first.
            byte[] iv = new byte[8];
            Nat224Helper.writeIntLittleEndian(sumOn, 0, iv);
            Nat224Helper.writeIntLittleEndian(sumOff, 4, iv);
            RekeyingCipher rekeyingCipher = new RekeyingCipher(new GOST28147Engine());
            rekeyingCipher.init(true, new ParametersWithIV(new ParametersWithSBox(new KeyParameter(key, 0, key.length), sBox), iv, 0, 8));
            // Encrypts all four 8-byte blocks in place, so the next round starts from the updated
            // key.
            rekeyingCipher.processBlock(0, 0, key, key);
            rekeyingCipher.processBlock(8, 8, key, key);
            rekeyingCipher.processBlock(16, 16, key, key);
            rekeyingCipher.processBlock(24, 24, key, key);
        }
        CipherParameters keyParameter = new KeyParameter(key);
        // Carries any custom S-box through to the wrap.
        if (sBox != null) {
            keyParameter = new ParametersWithSBox(keyParameter, sBox);
        }
        super.init(z, new ParametersWithUKM(keyParameter, ukmParams.ukm));
    }
}
