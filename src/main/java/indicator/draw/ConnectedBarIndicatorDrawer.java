/*
 * Draws a bar indicator whose thickness comes from each StripItem's own width rather than from the
 * configured radius. It passes variant 2 to the parent constructor so shapeHolder is the RectF
 * that the casts in draw need.
 */
package indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.widget.carousel.CarouselLayoutParams;
import app.widget.carousel.Orientation;

import items.StripItem;

import model.IndicatorItem;

public final class ConnectedBarIndicatorDrawer extends BarIndicatorDrawer {
    public ConnectedBarIndicatorDrawer(Paint paint, CarouselLayoutParams carouselLayoutParams) {
        super(paint, carouselLayoutParams, 2);
    }

    @Override // indicator.draw.BarIndicatorDrawer
    public final void draw(Canvas canvas, IndicatorItem indicatorItem, int x, int y) {
        // Items that are not a StripItem draw nothing here, so a BarItem passed to this drawer is
        // ignored.
        if (indicatorItem instanceof StripItem) {
            StripItem stripItem = (StripItem) indicatorItem;
            int start = stripItem.start;
            int end = stripItem.end;
            // This is integer division: a width of 9 gives halfWidth 4, so the bar is 8 pixels
            // thick across the axis.
            int halfWidth = stripItem.width / 2;
            CarouselLayoutParams carouselLayoutParams = (CarouselLayoutParams) this.params;
            int radius = carouselLayoutParams.radius;
            int unselectedColor = carouselLayoutParams.unselectedColor;
            int selectedColor = carouselLayoutParams.selectedColor;
            boolean horizontal = carouselLayoutParams.getOrientationType() == Orientation.HORIZONTAL;
            Object rect = this.shapeHolder;
            if (horizontal) {
                ((RectF) rect).left = start;
                ((RectF) rect).right = end;
                ((RectF) rect).top = y - halfWidth;
                ((RectF) rect).bottom = halfWidth + y;
            } else {
                ((RectF) rect).left = x - halfWidth;
                ((RectF) rect).right = halfWidth + x;
                ((RectF) rect).top = start;
                ((RectF) rect).bottom = end;
            }
            ((Paint) this.paint).setColor(unselectedColor);
            // The base circle and the bar's corner radii still use params.radius, independent of
            // the strip width.
            float cornerRadius = radius;
            canvas.drawCircle(x, y, cornerRadius, (Paint) this.paint);
            ((Paint) this.paint).setColor(selectedColor);
            canvas.drawRoundRect((RectF) rect, cornerRadius, cornerRadius, (Paint) this.paint);
        }
    }
}
