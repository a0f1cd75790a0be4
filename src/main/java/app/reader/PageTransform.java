/*
 * Mutable page placement state: a position, an offset, an origin, a pivot ratio, a rotation and a
 * scale. The rotate method turns the position and the offset; copyFrom duplicates the whole state.
 */
package app.reader;

public final class PageTransform {
    public double pivotRatio = 0.0d;
    public double originY = 0.0d;
    public double originX = 0.0d;
    public double posY = 0.0d;
    public double posX = 0.0d;
    public double offsetX;
    public double offsetY;
    public int rotation;
    public float scale = 1.0f;

    /**
     * Applies the matrix [cos sin; -sin cos] to both posX/posY and offsetX/offsetY. For example,
     * at radians = π/2 the point (1, 0) becomes (0, -1). Origin, pivot, rotation and scale stay as
     * they are.
     */
    public final void rotate(double radians) {
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);

        double oldPosX = this.posX;
        double oldPosY = this.posY;
        
        this.posX = (oldPosX * cosTheta) + (oldPosY * sinTheta);
        this.posY = (oldPosX * (-sinTheta)) + (oldPosY * cosTheta);

        double oldOffsetX = this.offsetX;
        double oldOffsetY = this.offsetY;
        
        this.offsetX = (oldOffsetX * cosTheta) + (oldOffsetY * sinTheta);
        this.offsetY = (oldOffsetX * (-sinTheta)) + (oldOffsetY * cosTheta);
    }

    public final void copyFrom(PageTransform other) {
        this.posX = other.posX;
        this.posY = other.posY;
        this.originX = other.originX;
        this.originY = other.originY;
        this.pivotRatio = other.pivotRatio;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.rotation = other.rotation;
        this.scale = other.scale;
    }
}
