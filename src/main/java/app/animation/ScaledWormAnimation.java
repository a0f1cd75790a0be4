/*
 * Worm animation variant that reverses the base class's scale direction and passes a null host up
 * the constructor chain.
 */
package app.animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

public final class ScaledWormAnimation extends WormAnimation {
    @Override
    public final PropertyValuesHolder createScaleValues(boolean reverse) {
        int to;
        int from;
        String str;
        if (reverse) {
            // Example with radius 10 and scaleFactor 0.5: forward runs from 10 to 5 and reverse
            // from 5 to 10, the mirror image of WormAnimation.
            to = this.radius;
            from = (int) (((float) to) * this.scaleFactor);
            str = "ANIMATION_SCALE_REVERSE";
        } else {
            from = this.radius;
            to = (int) (((float) from) * this.scaleFactor);
            str = "ANIMATION_SCALE";
        }
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, new int[]{from, to});
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    protected ScaledWormAnimation() {
        super(null);
    }
}
