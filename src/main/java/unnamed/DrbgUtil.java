/*
 * Factories that build hash-based or HMAC-based deterministic random bit generators. Each factory
 * holds a digest or MAC, a nonce and a personalization string. create builds a new generator
 * around a supplied entropy source. getAlgorithm forms a label from the digest name, with the
 * hyphen normalised by getDigestName.
 */
package unnamed;

public final class DrbgUtil {
    public static final class HashDrbgFactory implements DrbgFactory {
        public final byte[] nonce;
        public final byte[] personalization;
        public final DigestAlgorithm digest;

        /**
         * The nonce and personalization arrays are kept as passed and reused by every create call.
         */
        public HashDrbgFactory(HashDigestSpec digest, byte[] nonce, byte[] personalization) {
            this.digest = digest;
            this.nonce = nonce;
            this.personalization = personalization;
        }

        @Override
        public final Drbg create(EntropyProvider entropySource) {
            Object defaults = HashDrbg.DEFAULTS;
            return new HashDrbg(this.digest, entropySource, this.personalization, this.nonce);
        }

        @Override
        public final String getAlgorithm() {
            // Yields names such as "HASH-DRBG-SHA256" for a digest named "SHA-256".
            return "HASH-DRBG-" + DrbgUtil.getDigestName(this.digest);
        }
    }

    public static final class HmacDrbgFactory implements DrbgFactory {
        public final byte[] nonce;
        public final byte[] personalization;
        public final MacAlgorithm mac;

        public HmacDrbgFactory(HmacFunction mac, byte[] nonce, byte[] personalization) {
            this.mac = mac;
            this.nonce = nonce;
            this.personalization = personalization;
        }

        @Override
        public final Drbg create(EntropyProvider entropySource) {
            return new HmacDrbg(this.mac, entropySource, this.personalization, this.nonce);
        }

        @Override
        public final String getAlgorithm() {
            String name;
            MacAlgorithm mac = this.mac;
            // An HMAC built on a digest is labelled by that digest's normalised name; any other
            // MAC uses its own algorithm name.
            if (mac instanceof HmacFunction) {
                name = DrbgUtil.getDigestName(((HmacFunction) mac).digest);
            } else {
                name = mac.getAlgorithmName();
            }
            return "HMAC-DRBG-" + name;
        }
    }


    /**
     * Removes the first hyphen from a digest name, so "SHA-512/256" becomes "SHA512/256". Names
     * starting with "SHA3" keep it, so "SHA3-256" is unchanged, and a name with no hyphen or a
     * leading one is returned as is.
     */
    public static String getDigestName(DigestAlgorithm digest) {
        String algorithm = digest.getAlgorithmName();
        int index = algorithm.indexOf('-');
        if (index > 0 && !algorithm.startsWith("SHA3")) {
            return algorithm.substring(0, index) + algorithm.substring(index + 1);
        }
        return algorithm;
    }
}
