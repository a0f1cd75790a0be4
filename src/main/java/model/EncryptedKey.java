/*
 * Holds an encrypted key entry. The constructor ignores kind, so every field stays null until set.
 */
package model;

import com.google.android.gms.internal.measurement.l3_2;
import crypto.EncryptionMethod;
import security.KeyInfo;

/**
 * An EncryptedKey element of META-INF/encryption.xml.
 */
public final class EncryptedKey {
    public String id;
    public EncryptionMethod method;
    public KeyInfo keyInfo;
    public l3_2 cipherData;

    public EncryptedKey(int kind) {
    }
}
