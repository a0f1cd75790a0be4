/*
 * Callback that takes a view, its WindowInsetsCompat and a RelativePadding and returns a
 * WindowInsetsCompat.
 */
package app.ui;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding relativePadding);
}
