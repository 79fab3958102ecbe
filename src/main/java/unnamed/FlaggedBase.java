/*
 * Key parameter base whose flag goes to AsymmetricKeyParameter, where it marks a private key.
 */
package unnamed;

public class FlaggedBase extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {

    public FlaggedBase(boolean flag) {
        super(flag);
    }

}
