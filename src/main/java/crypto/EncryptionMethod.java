/*
 * Holds the Algorithm URI of one EncryptionMethod; it stays null until assigned.
 */
package crypto;

/**
 * An EncryptionMethod element: the Algorithm URI.
 */
public final class EncryptionMethod {
    public String algorithm;

    public EncryptionMethod(int kind) {
    }
}
