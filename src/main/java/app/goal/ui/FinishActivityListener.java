/*
 * Dialog button listener that ends the activity: mode 0 calls finish, and every other mode calls
 * finishAndRemoveTask, which also removes the activity's task from the recent-tasks list.
 */
package app.goal.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final int finishMode;
    public final Activity activity;

    public FinishActivityListener(Activity activity, int finishMode) {
        this.finishMode = finishMode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (finishMode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finishAndRemoveTask();
                break;

        }
    }
}
