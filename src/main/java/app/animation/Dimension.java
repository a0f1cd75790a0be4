package app.animation;

/**
 * Selects which measure a composite dimension animator updates.
 */
public enum Dimension {
    Width,
    Height,
    Radius
}
