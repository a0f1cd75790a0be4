/*
 * Mutable set of carousel layout settings, all held in public fields. selectedIndex starts at -1
 * and pageLimit starts at 3. The other numeric and boolean fields keep Java's zero defaults. The
 * two getters supply enum fallbacks when a field is null.
 */
package app.widget.carousel;

import app.animation.IndicatorAnimationType;

public final class CarouselLayoutParams {
    public int spacing;
    public int gap;
    public int padding;
    public int startIndex;
    public int endIndex;
    public boolean autoPlay;
    public boolean looping;
    public int columns;
    public int count;
    public int mode;
    public int selectedIndex;
    /**
     * Read through getScrollMode, which stores IndicatorAnimationType.NONE here on first access if null.
     */
    public IndicatorAnimationType scrollMode;
    public Orientation orientationType;
    public TriState visibilityMode;
    public boolean enabled;
    public int orientation;
    public int itemWidth;
    public int itemHeight;
    public int peekSize;
    public float ratio;
    public int pageLimit = 3;
    public long interval;

    {
        // The instance initializer runs before the constructor body, so every new instance starts
        // at -1 instead of the default 0.
        selectedIndex = -1;
    }

    public CarouselLayoutParams() {
    }

    public final IndicatorAnimationType getScrollMode() {
        if (scrollMode == null) return scrollMode = IndicatorAnimationType.NONE;
        return scrollMode;
    }

    public final Orientation getOrientationType() {
        // While null, HORIZONTAL is stored on first read, so later direct reads of orientationType
        // see it too.
        if (orientationType == null) return orientationType = Orientation.HORIZONTAL;
        return orientationType;
    }
}
