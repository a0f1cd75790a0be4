/*
 * Worm indicator animation driven by a single ValueAnimator whose frames go to a
 * WormUpdateListener. Callers pass new geometry through updateValues. It stores the values and,
 * only when something changed, replaces the animator's four property holders in order: coordinate
 * forward and reverse, then scale forward and reverse. The scale holders run between radius and
 * radius times scaleFactor.
 */
package app.animation;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import animators.WormUpdateListener;

import values.WormValues;

import host.ViewHost;

public class WormAnimation extends BaseAnimation {
    public int radius;
    public float scaleFactor;
    public final WormValues wormValues;

    public WormAnimation(ViewHost viewHost) {
        super(viewHost, 0);
        this.wormValues = new WormValues();
    }

    @Override
    public final Animator createAnimator() {
        return createValueAnimator();
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Fixed at 350 here, matching the base default. A later setDuration still applies because
        // this is a ValueAnimator.
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new WormUpdateListener(8, this));
        return valueAnimator;
    }

    public PropertyValuesHolder createScaleValues(boolean reverse) {
        int from;
        int to;
        String str;
        if (reverse) {
            from = this.radius;
            // Example with radius 10 and scaleFactor 0.5: reverse runs from 10 to 5 and forward
            // runs from 5 to 10. The int cast truncates any fraction.
            to = (int) (((float) from) * this.scaleFactor);
            str = "ANIMATION_SCALE_REVERSE";
        } else {
            to = this.radius;
            from = (int) (((float) to) * this.scaleFactor);
            // The holder's name lets its animated value be fetched by this string, separately from
            // the reverse holder.
            str = "ANIMATION_SCALE";
        }
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, new int[]{from, to});
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    public final void updateValues(float scaleFactor, int coordinateStart, int coordinateEnd, int radius) {
        int changed;
        // Nothing happens before an animator exists. The cast below holds because the final
        // createAnimator here always returns a ValueAnimator.
        if (this.animator != null) {
            // Uses exact comparison, including for the float scaleFactor. Identical input leaves
            // the current holders untouched.
            if (this.coordinateStart != coordinateStart || this.coordinateEnd != coordinateEnd || this.radius != radius || this.scaleFactor != scaleFactor) {
                changed = 1;
            } else {
                changed = 0;
            }
            if (changed != 0) {
                this.coordinateStart = coordinateStart;
                this.coordinateEnd = coordinateEnd;
                this.radius = radius;
                this.scaleFactor = scaleFactor;
                PropertyValuesHolder coordinateValues = createCoordinateValues(false);
                PropertyValuesHolder reverseCoordinateValues = createCoordinateValues(true);
                PropertyValuesHolder createScaleValues = createScaleValues(false);
                ((ValueAnimator) this.animator).setValues(new PropertyValuesHolder[]{coordinateValues, reverseCoordinateValues, createScaleValues, createScaleValues(true)});
            }
        }
    }
}
