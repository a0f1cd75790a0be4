/*
 * Renders a page view's OpenGL frames and works out where one or two pages sit on the surface.
 * onSurfaceChanged records the surface size, builds a view rectangle from -aspect to aspect across
 * and 1 to -1 down, then calls updateLayout. updateLayout derives leftRect and rightRect from that
 * rectangle, the margin fractions and layoutMode, and reports the right page's pixel size to the
 * host. onDrawFrame clears to backgroundColor and draws the drawables list in order; it locks the
 * same instance as addDrawable and removeDrawable, so the list does not change mid-frame. The host
 * must be a PageView, since several methods cast it.
 */
package app.reader;

import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlPageRenderer implements GLSurfaceView.Renderer {
    public int backgroundColor;
    public final RectF viewRect;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Margins are fractions of the view rectangle's width and height, not GL units: a left margin
     * of 0.05 on a view 2.667 wide trims about 0.133.
     */
    public final RectF margins;
    public final RenderHost host;
    /**
     * Mode 1 gives one full-width page with leftRect just off-screen to its left, and mode 2
     * splits the area into two halves; setLayoutMode refuses any other value.
     */
    public int layoutMode;
    public final Vector drawables;
    public final RectF leftRect;
    public final RectF rightRect;

    public GlPageRenderer(RenderHost reader) {
        margins = new RectF();
        layoutMode = 1;
        viewRect = new RectF();
        host = reader;
        drawables = new Vector();
        leftRect = new RectF();
        rightRect = new RectF();
    }

    /**
     * Slot 1 maps to leftRect and slot 2 to rightRect; any other value gives null, so callers must
     * check.
     */
    public final RectF rectFor(int zPage) {
        if (zPage == 1) {
            return leftRect;
        } else if (zPage == 2) {
            return rightRect;
        } else {
            return null;
        }
    }

    public final synchronized void addDrawable(GlDrawable drawable) {
        // Removing first keeps each drawable in the list at most once, and moves a re-added one to
        // the end so it is drawn last, over the others.
        removeDrawable(drawable);
        drawables.add(drawable);
    }

    public final void updateLayout() {
        RectF rectF = viewRect;
        // Before onSurfaceChanged the view rectangle is empty, and dividing by its width below
        // would give infinity or NaN.
        if (rectF.width() == 0 || rectF.height() == 0) {
            return;
        }
        if (layoutMode == 1) {
            rightRect.set(rectF);
            rightRect.left += rectF.width() * margins.left;
            rightRect.right -= rectF.width() * margins.right;
            // Because top is 1 and bottom is -1, height() is negative, so these steps still move
            // both edges inward: a top margin of 0.1 gives a top of 1 - 0.2 = 0.8.
            rightRect.top += rectF.height() * margins.top;
            rightRect.bottom -= rectF.height() * margins.bottom;
            leftRect.set(rightRect);
            // The left page is a copy of the right one shifted a full page width left, just
            // outside the view: on an 800x600 surface with no margins it spans -4.0 to -1.333.
            leftRect.offset(-rightRect.width(), 0.0F);
        } else if (layoutMode == 2) {
            rightRect.set(rectF);
            rightRect.left += rectF.width() * margins.left;
            rightRect.right -= rectF.width() * margins.right;
            rightRect.top += rectF.height() * margins.top;
            rightRect.bottom -= rectF.height() * margins.bottom;
            leftRect.set(rightRect);
            // Splits at the horizontal midpoint: on an 800x600 surface with no margins, leftRect
            // spans -1.333 to 0 and rightRect spans 0 to 1.333.
            leftRect.right = (leftRect.left + leftRect.right) / 2.0F;
            rightRect.left = leftRect.right;
        } else {
            return;
        }
        // Scales the right page's share of the view to pixels: in mode 2 on 800x600 with no
        // margins, 800 * 1.333 / 2.667 = 400 by 600, since both heights are negative and their
        // ratio is 1.
        int i = (int) ((surfaceWidth * rightRect.width()) / rectF.width());
        int i2 = (int) ((surfaceHeight * rightRect.height()) / rectF.height());
        PageView pageView = (PageView) host;
        pageView.setPageSize(i, i2);
    }

    public final synchronized void removeDrawable(GlDrawable drawable) {
        // Loops until remove finds nothing, so every copy is dropped, not just the first.
        while (drawables.remove(drawable)) {
        }
    }

    public final synchronized void setLayoutMode(int i) {
        // Any other value is ignored and leaves the current layout in place.
        if (i == 1 || i == 2) {
            layoutMode = i;
            updateLayout();
        }
    }

    @Override
    public final synchronized void onDrawFrame(GL10 gl10) {
        try {
            PageView pageView = (PageView) host;
            pageView.prepareFrame();

            // clear and set initial matrix
            int color = backgroundColor;
            // Channels are 0 to 255 ints scaled to 0 to 1 floats, so a red value of 51 becomes
            // 0.2.
            gl10.glClearColor(Color.red(color) / 255.0F, Color.green(color) / 255.0F, Color.blue(color) / 255.0F, Color.alpha(color) / 255.0F);
            gl10.glClear(16384);
            gl10.glLoadIdentity();
            // Drawn in list order, so later entries paint over earlier ones.
            for (int i = 0; i < drawables.size(); i++) {
                GlDrawable drawable = (GlDrawable) drawables.get(i);
                drawable.draw(gl10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        gl10.glViewport(0, 0, width, height);
        RectF rectF = viewRect;
        surfaceWidth = width;
        surfaceHeight = height;
        // Height is the unit: the view runs from -k to k across, so an 800x600 surface gives k =
        // 1.333.
        float k = (float) width / height;
        rectF.top = 1.0F;
        rectF.bottom = -1.0F;
        rectF.left = -k;
        rectF.right = k;

        // The layout is recomputed only after viewRect holds the new bounds, so the page size sent
        // to the host matches the new surface.
        updateLayout();

        gl10.glMatrixMode(5889);
        gl10.glLoadIdentity();
        // The orthographic projection uses the same rectangle, so page rectangles in viewRect
        // units land directly on the surface.
        GLU.gluOrtho2D(gl10, rectF.left, rectF.right, rectF.bottom, rectF.top);
        gl10.glMatrixMode(5888);
        gl10.glLoadIdentity();
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        // base state
        gl10.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        gl10.glShadeModel(7425);
        // quality hints and line smoothing
        gl10.glHint(3152, 4354);
        gl10.glHint(3154, 4354);
        gl10.glHint(3155, 4354);
        gl10.glEnable(2848);
        // no depth test, no face culling
        gl10.glDisable(2929);
        gl10.glDisable(2884);
        // drop state tied to the previous surface
        PageView pageView = (PageView) host;
        GlDrawable active = pageView.activeDrawable;
        // The texture is cleared under the drawable's own lock, so code that holds that lock sees
        // either the old texture or null, never a change in the middle.
        synchronized (active) {
            active.texture = null;
        }
        pageView.frontLayer.reset();
        pageView.backLayer.reset();
    }
}
