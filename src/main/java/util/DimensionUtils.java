package util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.goal.ui.DebouncedClickListener;
import kotlin.jvm.functions.Function0;

/** The app's view helpers (one class for the DimensionUtils that the files name in several packages). */
public final class DimensionUtils {
    /** A click runs action once and disables the view for a second, so a double tap acts once. */
    public static void setOnSafeClickListener(View view, Function0 action) {
        view.setOnClickListener(new DebouncedClickListener(1000L, action));
    }

    /** dp to whole pixels at the screen's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A short toast with the message. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
