/*
 * Three modes, On, Off and Auto, used as the type of CarouselLayoutParams.visibilityMode.
 */
package app.widget.carousel;

public enum TriState {
    On,
    Off,
    Auto;

    TriState() {
    }
}
