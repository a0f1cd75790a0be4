package app.goal.ui;

import android.view.View;

import id.a_2;

import q0.c2_2;

/**
 * Disables the clicked view for delayMillis to block repeated taps; the action still runs once per
 * accepted click.
 */
public final class DebouncedClickListener implements View.OnClickListener{
    public final long delayMillis;
    public final a_2 action;

    public DebouncedClickListener(long delayMillis, a_2 action) {
        this.delayMillis = delayMillis;
        this.action = action;
    }

    @Override
    public void onClick(View memberSelf) {
        if (memberSelf != null) {
            memberSelf.setEnabled(false);
            memberSelf.postDelayed(new c2_2(memberSelf, 1), delayMillis);
        }
        // Runs even when the view is null, and so without debouncing.
        action.invoke();
    }
}
