/*
 * Encrypts and decrypts short strings with one AES key per install. The constructor loads that
 * key; on first use it makes a 256-bit key and stores it in base64 in its own preference file.
 * Each encryption draws a new 12-byte IV, and decrypt splits it off the front again.
 * decryptString, a, encode and b are further names for decrypt and encrypt.
 */
package j9;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's cipher for what it keeps in its preferences (tokens, user id, the database
 * passphrase): AES-GCM with a key made once per install and kept in the app's private storage.
 * Encrypted text is base64 of the 12-byte IV followed by the ciphertext and tag.
 */
public final class TokenDecryptor {
    private static final String KEY_FILE = "token_key";
    private static final String KEY_NAME = "aes_key";
    /**
     * Shared by every instance, so two instances made at once cannot each generate and store a
     * different key.
     */
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKey key;

    public TokenDecryptor(Context context) {
        this.key = loadKey(context);
    }

    private static SecretKey loadKey(Context context) {
        // The read and the first write happen under one lock, so a second caller finds the key the
        // first one stored.
        synchronized (LOCK) {
            SharedPreferences prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_NAME, null);
            if (stored != null) {
                // The stored text is the raw key bytes in base64 without line breaks, as written
                // below.
                return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256, RANDOM);
                SecretKey key = generator.generateKey();
                // commit writes at once and reports failure. The key is returned only once it is
                // stored, so text encrypted with it can still be read after a restart.
                if (!prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit()) {
                    throw new IllegalStateException("cannot store the cipher key");
                }
                return key;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String encrypt(String plain) {
        try {
            // Draws a fresh random IV for every call, since GCM must not reuse an IV with one key.
            // It also makes two encryptions of the same text differ.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            // doFinal appends the 16-byte tag. So "abc" (3 bytes) seals to 19 bytes, 31 with the
            // IV, and 44 base64 characters.
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An empty text stands for nothing stored and reads back empty. */
    public String decrypt(String encoded) {
        // Encrypting an empty text still yields 28 bytes, so only an empty stored value skips the
        // cipher here.
        if (encoded.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV as encrypt wrote it. Input shorter than that makes the
            // spec throw IllegalArgumentException, which ends in the same IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            // doFinal checks the tag before returning anything, so a wrong key or altered text
            // throws AEADBadTagException instead of yielding wrong text.
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot decrypt", e);
        }
    }

    /**
     * decryptString, encode, a and b only forward, so several call names lead to the same two
     * operations.
     */
    public String decryptString(String encoded) {
        return decrypt(encoded);
    }

    public String encode(String plain) {
        return encrypt(plain);
    }

    public String a(String encoded) {
        return decrypt(encoded);
    }

    public String b(String plain) {
        return encrypt(plain);
    }
}
