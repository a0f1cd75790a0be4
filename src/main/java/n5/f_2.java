/*
 * Static helpers for Java callers: a scope from a coroutine context, a colour list read from
 * styled attributes, and a short toast.
 */
package n5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.google.android.material.resources.MaterialResources;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Helpers under the R8-merged name the decompiled callers use: CoroutineScope(context), Material's
 * colour-state-list lookup, and the app's short toast (a string resource id or a text).
 */
public final class f_2 {
    public static CoroutineScope a(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }
    public static ColorStateList y(Context context, TypedArray attributes, int index) { return MaterialResources.getColorStateList(context, attributes, index); }
    public static void z0(Context context, Object message) {
        // An Integer is always taken as a string resource id, so a number meant as text must be
        // passed as a String. Any other value, null included, goes through String.valueOf, and
        // null shows as "null".
        if (message instanceof Integer) Toast.makeText(context, (Integer) message, Toast.LENGTH_SHORT).show();
        else Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
