/*
 * Reads and removes a Credentials entry kept in a TokenStorage built over SharedPreferences with
 * an executor. initStore must run before loadCredentials or removeCredentials, since store stays
 * null until then. All three methods synchronize on the instance.
 */
package app.storage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class CredentialStore {

    public final SharedPreferences prefs;
    public static WeakReference instanceRef;
    public TokenStorage store;
    public final Executor executor;

    public CredentialStore(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized Credentials loadCredentials() {
        String str = this.store.read();
        Pattern pattern = Credentials.PATTERN;
        // An entry is stored as two parts joined by '!'
        if (!TextUtils.isEmpty(str)) {
            // The -1 limit keeps empty trailing parts, so "a!" yields "a" and an empty second
            // part, while "a!b!c" splits into three parts and returns null.
            String[] split = str.split("!", -1);
            if (split.length == 2) {
                return new Credentials(split[0], split[1]);
            }
        }
        // Null or empty stored content, or any count of parts other than two, gives null.
        return null;
    }

    public final synchronized void initStore() {
        this.store = TokenStorage.create(this.prefs, this.executor);
    }

    public final synchronized void removeCredentials(Credentials credentials) {
        // Removal is keyed by the credentials' token alone.
        this.store.remove(credentials.token);
    }
}
