/*
 * Thin static wrappers over platform calls: permission checks, a key generation spec builder,
 * StaticLayout builder setup, the UserManager service and a media URI setter. Each forwards its
 * arguments and keeps no state.
 */
package android.support.v4.media;

import android.content.Context;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class d_2 {
    /**
     * Returns the checkSelfPermission result, PERMISSION_GRANTED or PERMISSION_DENIED, for the
     * given context; D and b do the same for other permissions.
     */
    public static int B(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static int D(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int b(Context context) {
        return context.checkSelfPermission("android.permission.INTERNET");
    }

    public static KeyGenParameterSpec.Builder g(String alias) {
        // Purpose 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2).
        return new KeyGenParameterSpec.Builder(alias, 3);
    }

    public static StaticLayout.Builder i(CharSequence text, int end, TextPaint paint, int width) {
        // The layout always starts at index 0 of the text and stops at end.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static Object m(Context context) {
        return context.getSystemService(UserManager.class);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void n() {
    }

    public static void r(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void u(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void v(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }

    public static void w(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
