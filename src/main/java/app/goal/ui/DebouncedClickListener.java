/*
 * Click listener that disables the clicked view for delayMillis, re-enables it through a posted
 * callback, then runs the action; a null view still runs the action, without the pause.
 */
package app.goal.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener{
    public final long delayMillis;
    public final Function0 action;

    public DebouncedClickListener(long delayMillis, Function0 action) {
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public void onClick(View memberSelf) {
        if (memberSelf != null) {
            memberSelf.setEnabled(false);
            memberSelf.postDelayed(() -> memberSelf.setEnabled(true), delayMillis);
        }
        action.invoke();
    }
}
