/*
 * Abstracts where the standard JCA engine objects come from: digests, ciphers, signatures, MACs,
 * random sources, key and certificate factories, and algorithm parameters. Callers ask for each
 * one by name through this interface, so the choice of security provider is left to the
 * implementation. Every method declares NoSuchProviderException, along with the checked exceptions
 * for an unknown algorithm, padding or certificate type.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public interface CryptoProviderFactory {
    MessageDigest getMessageDigest(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    Cipher getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;

    Signature createSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * This is the only accessor without a name argument, so the implementation chooses the random
     * algorithm.
     */
    SecureRandom getSecureRandom() throws NoSuchAlgorithmException, NoSuchProviderException;

    CertificateFactory getCertificateFactory(String str) throws NoSuchProviderException, CertificateException;

    SecretKeyFactory getSecretKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    KeyFactory getKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    Mac getMac(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException;
}
