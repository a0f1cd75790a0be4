/*
 * A no-argument callback that starts the activity named in MAIN_ACTIVITY and then finishes the
 * calling activity. Both kinds take exactly the same steps.
 */
package clicks;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Onboarding's close (kind 0) and complete (kind 1) buttons: both go on to the main screen and end
 * the onboarding.
 */
public final class OnBoardingClickListener implements Function0<Unit> {
    /** Named, not referenced: ui.main.MainActivity is not in the tree yet. */
    public static final String MAIN_ACTIVITY = "com.alrevik.ekitapyurdu.ui.main.MainActivity";

    public final Activity activity;
    /**
     * invoke does not read kind, so close and complete behave alike.
     */
    public final int kind;

    public OnBoardingClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The target is set by class name, so no compile-time reference is needed. Starting it
        // fails with ActivityNotFoundException if no activity of that name is declared.
        activity.startActivity(new Intent().setClassName(activity, MAIN_ACTIVITY));
        // Finishing after the start takes onboarding off the back stack, so Back from the main
        // screen does not lead back to it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
