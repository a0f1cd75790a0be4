/*
 * Base for indicator animations. It holds a host, a duration (default 350) and an animator that
 * the subclass builds. setDuration reaches the animator only if it is a ValueAnimator. start skips
 * a missing or already running animator.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import host.ViewHost;

public abstract class Animation {
    public Animator animator;
    public long duration;
    public final ViewHost host;

    public Animation(ViewHost viewHost) {
        this.duration = 350;
        this.host = viewHost;
        // This runs before the subclass constructors finish, so createAnimator must not rely on
        // fields that a subclass sets in its own constructor.
        this.animator = createAnimator();
    }

    public abstract Animator createAnimator();

    public final void setDuration(long duration) {
        this.duration = duration;
        Animator animator = this.animator;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    public final void start() {
        Animator animator = this.animator;
        if (animator == null || animator.isRunning()) {
            return;
        }
        this.animator.start();
    }
}
