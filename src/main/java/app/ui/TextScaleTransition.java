/*
 * Transition that animates a TextView's horizontal scale between two states. Both capture methods
 * store the view's scaleX under one shared key, and only for TextViews. createAnimator reads that
 * value from the start and end captures and builds a ValueAnimator between them, driven by a
 * TextScaleUpdateListener on the end view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import animation.TextScaleUpdateListener;
import transition.Transition;
import transition.TransitionValues;

import java.util.HashMap;

public final class TextScaleTransition extends Transition {
    @Override // transition.Transition
    public final void f(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // transition.Transition
    public final void i(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Null is returned when either capture is missing or either view is not a TextView, so no
        // animation runs in those cases.
        if (transitionValues != null && transitionValues2 != null) {
            View view = transitionValues2.view;
            if ((transitionValues.view instanceof TextView) && (view instanceof TextView)) {
                TextView textView = (TextView) view;
                HashMap hashMap = transitionValues.values;
                HashMap hashMap2 = transitionValues2.values;
                // A missing scale entry counts as 1.0: a start with no entry and an end of 1.5
                // animate from 1.0 to 1.5.
                float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
                float floatValue2 = hashMap2.get("android:textscale:scale") != null ? ((Float) hashMap2.get("android:textscale:scale")).floatValue() : 1.0f;
                // Equal scales need no animation, so a start and end of 1.2 give null.
                if (floatValue == floatValue2) {
                    return null;
                }
                ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, floatValue2);
                // The listener gets the end-state view, so the animated scale goes to the view
                // shown after the transition.
                ofFloat.addUpdateListener(new TextScaleUpdateListener(this, 2, textView));
                return ofFloat;
            }
        }
        return null;
    }
}
