/*
 * A GL surface that draws the current page snapshot as activeDrawable and slides it with the
 * finger. processTouch records the drag offset, and each frame prepareFrame turns that offset into
 * world units on the page rect. A finished drag wider than a fifth of the view calls nextPage or
 * previousPage on host, unless the turn was synthetic.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import events.AnalyticsEventBuffer;

/**
 * The curl surface of the reader: a GL view that shows the snapshot of the page on show (from the
 * view's page cache) and follows the finger while a page is turned. A drag the user ends turns the
 * page on the host by its direction; synthetic turns (autoTurn, autoCurl) are driven by the host,
 * which moves the page itself.
 */
public class PageView extends GLSurfaceView implements RenderHost {
    public AnalyticsEventBuffer eventBuffer;
    public PageBitmapCache analytics;
    public BaseBookView host;
    /** 0 one page on the surface, 1 two pages side by side. */
    public int mode;
    public int currentIndex;
    public boolean curling;
    public boolean autoTurn;
    public boolean autoCurl;
    public boolean animating;
    public boolean drawSnapshot;
    public boolean pageTurnActive;
    public boolean dragEnabled = true;
    public final GlDrawable activeDrawable = new GlDrawable();
    public final GlDrawable frontLayer = new GlDrawable();
    public final GlDrawable backLayer = new GlDrawable();
    public final GlPageRenderer renderer;
    private int pageWidth;
    private int pageHeight;
    /**
     * NaN means no finger is down; moves and ups check it before using the down point.
     */
    private float downX = Float.NaN;
    private float offsetX;

    public PageView(Context context) {
        super(context);
        renderer = new GlPageRenderer(this);
        setRenderer(renderer);
        // Frames are drawn only on request, which is why setPageNumber and processTouch call
        // requestRender.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        renderer.addDrawable(backLayer);
        renderer.addDrawable(frontLayer);
        renderer.addDrawable(activeDrawable);
    }

    /** Lays out one page (mode 0) or two (mode 1) on the surface. */
    public void applyMode() {
        // Mode 1 maps to renderer layout 2, and any other mode to layout 1.
        renderer.setLayoutMode(mode == 1 ? 2 : 1);
    }

    public void setPageNumber(int page) {
        currentIndex = page;
        drawSnapshot = true;
        requestRender();
    }

    public void setPageSize(int width, int height) {
        pageWidth = width;
        pageHeight = height;
    }

    /** Before each frame: puts the current snapshot on the page rect, moved by the drag. */
    public void prepareFrame() {
        if (analytics != null && drawSnapshot) {
            // Cache ids run one below currentIndex, so page 3 reads id 2. A missing or recycled
            // bitmap leaves the drawable's earlier texture in place.
            Bitmap bitmap = analytics.bitmapFor(currentIndex - 1);
            if (bitmap != null && !bitmap.isRecycled()) {
                // Same monitor as GlDrawable's synchronized draw, so a frame never sees a half-set
                // texture or rect.
                synchronized (activeDrawable) {
                    activeDrawable.texture = bitmap;
                }
            }
        }
        synchronized (activeDrawable) {
            activeDrawable.rect.set(renderer.rightRect);
            float width = getWidth() == 0 ? 1f : getWidth();
            // Screen pixels become world units: a 100 px drag on a 500 px view whose viewRect is 2
            // wide moves the rect by 0.4.
            activeDrawable.rect.offset(offsetX / width * renderer.viewRect.width(), 0f);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        return processTouch(event);
    }

    public boolean processTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offsetX = 0f;
                pageTurnActive = true;
                drawSnapshot = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(downX) && dragEnabled) {
                    offsetX = event.getX() - downX;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float delta = Float.isNaN(downX) ? 0f : event.getX() - downX;
                // Read before the flags are cleared below; clearing them first would make every
                // synthetic drag look user-made.
                boolean synthetic = autoTurn || autoCurl;
                downX = Float.NaN;
                offsetX = 0f;
                curling = false;
                animating = false;
                autoTurn = false;
                autoCurl = false;
                pageTurnActive = false;
                // Only a real ACTION_UP turns the page. On a 1000 px view a drag of -250 calls
                // nextPage, -150 does nothing, and a cancel never turns.
                if (!synthetic && host != null && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(delta) > getWidth() / 5f) {
                    if (delta < 0) {
                        host.nextPage();
                    } else {
                        host.previousPage();
                    }
                }
                break;
            default:
                break;
        }
        requestRender();
        return true;
    }


}
