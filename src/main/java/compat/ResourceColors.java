/*
 * Resolves a colour resource id to its packed ARGB value, using the context's theme where the
 * platform supports themed colours.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under the name the decompiled callers use (compat., res. and resources.ResourceColors). */
public final class ResourceColors {
    public static int getColor(Context context, int colorRes) { return ContextCompat.getColor(context, colorRes); }
}
