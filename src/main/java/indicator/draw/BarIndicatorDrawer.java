/*
 * Draws a bar-style page indicator. Each call paints a base circle at the given point in the
 * unselected color, then a rounded bar in the selected color that spans the item's start and end
 * along the carousel axis. The constructor picks what shapeHolder holds from the variant, and draw
 * reuses that one object on every call, overwriting its bounds each time. Both colors go through
 * the single paint inherited from IndicatorDrawer, so that paint is left at the selected color
 * after each draw.
 */
package indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.widget.carousel.CarouselLayoutParams;
import app.widget.carousel.Orientation;

import drawing.IndicatorDrawer;

import items.BarItem;

import model.IndicatorItem;

public class BarIndicatorDrawer extends IndicatorDrawer {
    // a stroke Paint for variants 0 and 1, a RectF for variant 2
    public final Object shapeHolder;

    /**
     * Variant 1 builds an anti-aliased stroke paint with no stroke width set. Variant 2 builds an
     * empty RectF. Variant 0, and any other value, builds an anti-aliased stroke paint whose width
     * comes from carouselLayoutParams.strokeWidth.
     */
    public BarIndicatorDrawer(Paint paint, CarouselLayoutParams carouselLayoutParams, int variant) {
        super(paint, carouselLayoutParams);
        switch (variant) {
            case 1: {
                Paint strokePaint = new Paint();
                this.shapeHolder = strokePaint;
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setAntiAlias(true);
                return;
            }
            case 2:
                this.shapeHolder = new RectF();
                return;
            default: {
                Paint strokePaint = new Paint();
                this.shapeHolder = strokePaint;
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setAntiAlias(true);
                strokePaint.setStrokeWidth(carouselLayoutParams.strokeWidth);
                return;
            }
        }
    }

    /**
     * Items that are not a BarItem are skipped without drawing. The body treats shapeHolder as a
     * RectF, so it relies on the variant-2 holder.
     */
    public void draw(Canvas canvas, IndicatorItem indicatorItem, int x, int y) {
        if (indicatorItem instanceof BarItem) {
            BarItem barItem = (BarItem) indicatorItem;
            int start = barItem.start;
            int end = barItem.end;
            CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) this.params;
            int radius = carouselLayoutParams.radius;
            int unselectedColor = carouselLayoutParams.unselectedColor;
            int selectedColor = carouselLayoutParams.selectedColor;
            boolean horizontal = carouselLayoutParams.getOrientationType() == Orientation.HORIZONTAL;
            Object rect = this.shapeHolder;
            // Along the axis the bar runs from start to end, and across it the bar spans twice the
            // radius. Example: horizontal, start 10, end 50, y 20, radius 6 gives left 10, right
            // 50, top 14, bottom 26.
            if (horizontal) {
                ((RectF) rect).left = start;
                ((RectF) rect).right = end;
                ((RectF) rect).top = y - radius;
                ((RectF) rect).bottom = y + radius;
            } else {
                ((RectF) rect).left = x - radius;
                ((RectF) rect).right = x + radius;
                ((RectF) rect).top = start;
                ((RectF) rect).bottom = end;
            }
            ((Paint) this.paint).setColor(unselectedColor);
            float centerX = x;
            float centerY = y;
            float cornerRadius = radius;
            // The circle is painted first so the selected bar drawn next lands on top of it. The
            // same radius also serves as both corner radii of the bar.
            canvas.drawCircle(centerX, centerY, cornerRadius, (Paint) this.paint);
            ((Paint) this.paint).setColor(selectedColor);
            canvas.drawRoundRect((RectF) rect, cornerRadius, cornerRadius, (Paint) this.paint);
        }
    }
}
