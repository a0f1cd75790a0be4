/*
 * Draws dot-style page indicators in several modes, chosen by the mode fixed at construction. draw
 * paints an unselected base circle at (x, y) and then a selected circle placed by the item.
 * drawConnector paints one circle per position, whose color, size or place depends on how that
 * position relates to the current, target and previous positions held in CarouselLayoutParams. The
 * enabled flag in those params decides which pair is highlighted: target and current when it is
 * set, current and previous when it is clear. Each branch checks the item type for its mode and
 * draws nothing on a mismatch, and every branch sets the shared paint's color right before each
 * circle.
 */
package indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.widget.carousel.CarouselLayoutParams;
import app.widget.carousel.Orientation;

import drawing.IndicatorDrawer;

import items.ColorItem;
import items.DotItem;
import items.DualSizeItem;
import items.OffsetItem;
import items.PositionItem;

import model.IndicatorItem;

public final class MultiModeIndicatorDrawer extends IndicatorDrawer {
    // selects which kind of item this drawer paints
    public final int mode;

    public MultiModeIndicatorDrawer(Paint paint, CarouselLayoutParams carouselLayoutParams, int mode) {
        super(paint, carouselLayoutParams);
        this.mode = mode;
    }

    /**
     * Mode 1 expects a DotItem. Every other mode, including 0, 2 and 3, falls to the default
     * branch and expects an OffsetItem.
     */
    public final void draw(Canvas canvas, IndicatorItem indicatorItem, int x, int y) {
        int mode = this.mode;
        Object params = this.params;
        switch (mode) {
            case 1:
                if (indicatorItem instanceof DotItem) {
                    DotItem dotItem = (DotItem) indicatorItem;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    int unselectedColor = carouselLayoutParams.unselectedColor;
                    int selectedColor = carouselLayoutParams.selectedColor;
                    float radius = carouselLayoutParams.radius;
                    ((Paint) this.paint).setColor(unselectedColor);
                    canvas.drawCircle(x, y, radius, (Paint) this.paint);
                    ((Paint) this.paint).setColor(selectedColor);
                    // In horizontal orientation the dot is drawn at (item.x, item.y). Otherwise
                    // the two are swapped, so item.x becomes the vertical coordinate and item.y
                    // the horizontal one. The selected dot uses the item's own radius, not the
                    // configured one.
                    if (carouselLayoutParams.getOrientationType() == Orientation.HORIZONTAL) {
                        canvas.drawCircle(dotItem.x, dotItem.y, dotItem.radius, (Paint) this.paint);
                        return;
                    } else {
                        canvas.drawCircle(dotItem.y, dotItem.x, dotItem.radius, (Paint) this.paint);
                        return;
                    }
                }
                return;
            default:
                if (indicatorItem instanceof OffsetItem) {
                    // coordinate is the selected dot's place along the axis. It replaces x when
                    // horizontal and y when vertical, the other axis keeps the base circle's
                    // value, and both circles share the configured radius.
                    int coordinate = ((OffsetItem) indicatorItem).coordinate;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    int unselectedColor = carouselLayoutParams.unselectedColor;
                    int selectedColor = carouselLayoutParams.selectedColor;
                    int radius = carouselLayoutParams.radius;
                    ((Paint) this.paint).setColor(unselectedColor);
                    float centerX = x;
                    float centerY = y;
                    float circleRadius = radius;
                    canvas.drawCircle(centerX, centerY, circleRadius, (Paint) this.paint);
                    ((Paint) this.paint).setColor(selectedColor);
                    if (carouselLayoutParams.getOrientationType() == Orientation.HORIZONTAL) {
                        canvas.drawCircle(coordinate, centerY, circleRadius, (Paint) this.paint);
                        return;
                    } else {
                        canvas.drawCircle(centerX, coordinate, circleRadius, (Paint) this.paint);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * position is the index of the dot being drawn at (x, y). Mode 0 expects a ColorItem. Modes 2
     * and 3 expect a DualSizeItem and handle it the same way. Mode 1, and any other value, takes
     * the default PositionItem branch.
     */
    public final void drawConnector(Canvas canvas, IndicatorItem indicatorItem, int position, int x, int y) {
        int mode = this.mode;
        Object params = this.params;
        switch (mode) {
            case 0:
                if (indicatorItem instanceof ColorItem) {
                    ColorItem colorItem = (ColorItem) indicatorItem;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    float radius = carouselLayoutParams.radius;
                    int color = carouselLayoutParams.selectedColor;
                    int currentPosition = carouselLayoutParams.currentPosition;
                    int targetPosition = carouselLayoutParams.targetPosition;
                    int previousPosition = carouselLayoutParams.previousPosition;
                    // Positions that match neither highlighted position keep selectedColor.
                    // Example with enabled set, target 3 and current 2: position 3 gets colorA,
                    // position 2 gets colorB, and position 0 keeps selectedColor. If target equals
                    // current, the target check runs first, so colorA wins.
                    if (carouselLayoutParams.enabled) {
                        if (position == targetPosition) {
                            color = colorItem.colorA;
                        } else if (position == currentPosition) {
                            color = colorItem.colorB;
                        }
                    } else if (position == currentPosition) {
                        color = colorItem.colorA;
                    } else if (position == previousPosition) {
                        color = colorItem.colorB;
                    }
                    ((Paint) this.paint).setColor(color);
                    canvas.drawCircle(x, y, radius, (Paint) this.paint);
                }
                return;
            case 2:
                if (indicatorItem instanceof DualSizeItem) {
                    DualSizeItem dualSizeItem = (DualSizeItem) indicatorItem;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    float radius = carouselLayoutParams.radius;
                    int color = carouselLayoutParams.selectedColor;
                    int currentPosition = carouselLayoutParams.currentPosition;
                    int targetPosition = carouselLayoutParams.targetPosition;
                    int previousPosition = carouselLayoutParams.previousPosition;
                    // Positions are chosen as in the ColorItem branch, but the A or B pair sets
                    // the radius as well as the color. Other positions keep the configured radius
                    // and selectedColor.
                    if (carouselLayoutParams.enabled) {
                        if (position == targetPosition) {
                            radius = dualSizeItem.radiusA;
                            color = dualSizeItem.colorA;
                        } else if (position == currentPosition) {
                            radius = dualSizeItem.radiusB;
                            color = dualSizeItem.colorB;
                        }
                    } else if (position == currentPosition) {
                        radius = dualSizeItem.radiusA;
                        color = dualSizeItem.colorA;
                    } else if (position == previousPosition) {
                        radius = dualSizeItem.radiusB;
                        color = dualSizeItem.colorB;
                    }
                    ((Paint) this.paint).setColor(color);
                    canvas.drawCircle(x, y, radius, (Paint) this.paint);
                }
                return;
            // Handled exactly like mode 2.
            case 3:
                if (indicatorItem instanceof DualSizeItem) {
                    DualSizeItem dualSizeItem = (DualSizeItem) indicatorItem;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    float radius = carouselLayoutParams.radius;
                    int color = carouselLayoutParams.selectedColor;
                    int currentPosition = carouselLayoutParams.currentPosition;
                    int targetPosition = carouselLayoutParams.targetPosition;
                    int previousPosition = carouselLayoutParams.previousPosition;
                    if (carouselLayoutParams.enabled) {
                        if (position == targetPosition) {
                            radius = dualSizeItem.radiusA;
                            color = dualSizeItem.colorA;
                        } else if (position == currentPosition) {
                            radius = dualSizeItem.radiusB;
                            color = dualSizeItem.colorB;
                        }
                    } else if (position == currentPosition) {
                        radius = dualSizeItem.radiusA;
                        color = dualSizeItem.colorA;
                    } else if (position == previousPosition) {
                        radius = dualSizeItem.radiusB;
                        color = dualSizeItem.colorB;
                    }
                    ((Paint) this.paint).setColor(color);
                    canvas.drawCircle(x, y, radius, (Paint) this.paint);
                }
                return;
            default:
                if (indicatorItem instanceof PositionItem) {
                    PositionItem positionItem = (PositionItem) indicatorItem;
                    CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) params;
                    int color = carouselLayoutParams.selectedColor;
                    int unselectedColor = carouselLayoutParams.unselectedColor;
                    int radius = carouselLayoutParams.radius;
                    int currentPosition = carouselLayoutParams.currentPosition;
                    int targetPosition = carouselLayoutParams.targetPosition;
                    int previousPosition = carouselLayoutParams.previousPosition;
                    int coordinate = positionItem.startPosition;
                    // Only the highlighted position keeps selectedColor at startPosition. Every
                    // other dot turns unselectedColor, and the current position moves to
                    // endPosition when it is not the highlighted one. Example with enabled clear,
                    // previous 1 and current 2: position 1 is selectedColor at startPosition,
                    // position 2 is unselectedColor at endPosition, and position 0 is
                    // unselectedColor at startPosition. With enabled set, the target position
                    // takes the role that previous has here.
                    if (carouselLayoutParams.enabled) {
                        if (position != targetPosition) {
                            if (position == currentPosition) {
                                coordinate = positionItem.endPosition;
                            }
                            color = unselectedColor;
                        }
                    } else if (position != previousPosition) {
                        if (position == currentPosition) {
                            coordinate = positionItem.endPosition;
                        }
                        color = unselectedColor;
                    }
                    ((Paint) this.paint).setColor(color);
                    // The computed coordinate replaces x in horizontal orientation and y
                    // otherwise, and the radius is always the configured one.
                    if (carouselLayoutParams.getOrientationType() == Orientation.HORIZONTAL) {
                        canvas.drawCircle(coordinate, y, radius, (Paint) this.paint);
                        return;
                    } else {
                        canvas.drawCircle(x, coordinate, radius, (Paint) this.paint);
                        return;
                    }
                }
                return;
        }
    }
}
