package app.ui;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import core.WindowInsetsCompat;

/**
 * Callback for adjusting a view to window insets. It returns the insets to pass on to later
 * handlers.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, g1_2 relativePadding);
}
