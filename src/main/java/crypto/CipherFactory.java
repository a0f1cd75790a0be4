package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Creates an instance backed by the given security provider.
 */
public interface CipherFactory {

    /**
     * Throws if the provider has no such algorithm or padding.
     */
    Object createCipher(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
