/*
 * Composite indicator animation whose animator is an AnimatorSet with accelerate-decelerate
 * easing. createDimensionAnimator builds separate int animators, one per dimension. Each one
 * reports frames to a CompositeUpdateListener tied to this instance and to the chosen Dimension.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import updates.CompositeUpdateListener;

import values.IndicatorValues;

import host.ViewHost;

public final class CompositeAnimation extends Animation {
    public int startValue;
    public int endValue;
    public int startRadius;
    public int endRadius;
    public int currentValue;
    public final IndicatorValues indicatorValues;

    public CompositeAnimation(ViewHost viewHost) {
        super(viewHost);
        // This is assigned after super(), so it is still null while the base constructor runs
        // createAnimator.
        this.indicatorValues = new IndicatorValues();
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public final ValueAnimator createDimensionAnimator(int from, int to, long duration, Dimension dimension) {
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{from, to});
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        // Uses the duration passed in rather than this.duration. setDuration leaves
        // AnimatorSet-based animators alone, so it never reaches these child animators either.
        ofInt.setDuration(duration);
        ofInt.addUpdateListener(new CompositeUpdateListener(this, 4, dimension));
        return ofInt;
    }
}
