/*
 * Stateless static helpers for views and requests. Each works only from its arguments and from the
 * system services, resources or digest it reaches through them. release is another name for
 * hideKeyboard, and the two toast helpers differ only in that showToast also accepts a resource
 * id.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.goal.ui.DebouncedClickListener;
import kotlin.jvm.functions.Function0;

/** The app's view helpers (one class for the DimensionUtils that the files name in several packages). */
public final class DimensionUtils {
    /** A click runs action once and disables the view for a second, so a double tap acts once. */
    public static void setOnSafeClickListener(View view, Function0 action) {
        // The 1000 ms window goes to DebouncedClickListener. setOnClickListener replaces any click
        // listener the view already had.
        view.setOnClickListener(new DebouncedClickListener(1000L, action));
    }

    /**
     * The hash a book download request carries with its device, user and book ids: SHA-256 of the
     * three joined, in lower-case hex, so the server can tell the ids were not changed on the way.
     */
    public static String createRequestHash(String deviceId, String userId, String bookId) {
        try {
            // The three ids are joined with no separator before hashing, so "d1", "u2" and "b3"
            // hash as "d1u2b3". UTF-8 fixes the bytes whatever the platform's default charset.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((deviceId + userId + bookId).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a byte unsigned and zero-padded, so 10 gives "0a" and -1 gives "ff".
                // The 32 digest bytes become 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** dp to whole pixels at the screen's density. */
    public static int dpToPx(int dp) {
        // Reads the system resources, not a Context, so the density is the default display's. At
        // density 2.75, 16 dp gives 44 px and 3 dp rounds 8.25 down to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A short toast with the message. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the fragment's window (its view, or the activity's focus). */
    public static void hideKeyboard(Fragment fragment) {
        // A fragment that is not attached to an activity has no window whose keyboard could be
        // hidden.
        if (fragment.getActivity() == null) return;
        // The fragment's own view is preferred; the activity's focused view supplies the window
        // token only when the fragment has no view.
        View view = fragment.getView() != null ? fragment.getView() : fragment.getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If there is neither a view nor an input manager, the call is skipped without error.
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** hideKeyboard under the name the contents sheet's onDismiss uses. */
    public static void release(Fragment fragment) { hideKeyboard(fragment); }

    /** A short toast with a string resource id (Integer) or a text. */
    public static void showToast(Context context, Object message) {
        // An Integer is always taken as a string resource id, so a number meant as text must be
        // passed as a String. Anything else goes through String.valueOf, so null shows "null".
        if (message instanceof Integer) {
            Toast.makeText(context, (Integer) message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the address in the browser. */
    public static void openUrl(Context context, String url) {
        // If no installed app can view the address, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }
}
