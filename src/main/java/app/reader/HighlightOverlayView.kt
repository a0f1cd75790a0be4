package app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import app.bridge.ReaderCallbacks
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import app.goal.ui.AppInitializer
import io.sentry.Sentry
import util.DimensionUtils

import java.util.Locale

/**
 * Overlay drawn above the reader page: highlight fills, note icons, selection handles and the
 * selected-text region, plus touch routing between the page and the handles.
 */
class HighlightOverlayView(context: Context) : View(context) {
    lateinit var reader: ReaderView
    @JvmField
    var showBackdrop: Boolean = false
    @JvmField
    var activeHandle: TouchTarget? = null
    /**
     * The two selection handles. Which one is leading is not fixed by index; updateHandleOrder
     * marks it with enabled = true.
     */
    @JvmField
    val handles = arrayOfNulls<TouchTarget>(2)
    /**
     * 1 means the handles are hidden and 2 means they are shown, as set by setHandlesVisible. Any
     * value other than 1 is treated as shown.
     */
    @JvmField
    var handleMode = 1
    var touchEnabled = true
    @JvmField
    var customSelection = true
    /**
     * Number of ACTION_MOVE events that must pass between two page swipes.
     */
    val moveThreshold = 1
    var moveCount = 0
    var lastDragX = 0
    var isDragging = false
    @JvmField
    var lastTouchX = 0
    @JvmField
    var lastTouchY = 0
    var handleTouched = false

    @JvmField
    var pressedSelection: TouchTarget? = null
    @JvmField
    var selectionListener: LinkNavigator? = null

    companion object {
        @JvmStatic
        fun withHalfAlpha(color: Int): Int {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            return Color.argb(127, r, g, b)
        }
    }

    /**
     * Draws every highlight region that belongs to the current page, then places one note icon per
     * highlight that has a note. Each icon's bounds are recorded in reader.pageRecords, so later
     * icons can avoid overlapping it.
     */
    fun drawHighlights(canvas: Canvas?) {
        val pageMap = reader.pageMap
        if (pageMap != null && pageMap.j() != 0) {
            var drawPaint = Paint()
            drawPaint.style = Paint.Style.FILL
            drawPaint.isAntiAlias = true
            var lastHighlight: TrackInfo? = null

            for (i in 0 until reader.pageMap!!.j()) {
                val region = reader.pageMap!!.getPage(i)

                // In right-to-left vertical writing, the regions are shifted by the reader's
                // horizontal offset. The shift is applied to the region object itself, not to a
                // copy.
                if (reader.isRightToLeft() && reader.isVerticalWriting()) {
                    region.left -= reader.getHorizontalShift().toDouble()
                    region.right -= reader.getHorizontalShift().toDouble()
                }

                // Nothing is drawn until the first page has finished loading, and only regions
                // whose pageIndex equals the current page are drawn.
                if (region.pageIndex == reader.currentPage && !reader.isFirstPageLoaded) {
                    val highlightColor: Int
                    if (region.source != null) {
                        if (!customSelection) {
                            highlightColor = region.source!!.depth
                        } else {
                            highlightColor = withHalfAlpha(region.source!!.depth)
                        }
                    } else if (!customSelection) {
                        highlightColor = 0x66ff0000
                    } else {
                        highlightColor = withHalfAlpha(0x00ff0000)
                    }
                    drawPaint.color = highlightColor

                    val boundsRect = region.toRect()
                    val source = region.source!!

                    // A depth of 0 draws no fill. The note icon below can still be drawn if the
                    // highlight is enabled.
                    if (source.depth != 0) {
                        if (!reader.customDrawHighlight) {
                            canvas!!.drawRect(boundsRect, drawPaint)
                        } else {
                            val listener = reader.highlightListener
                            if (listener != null) {
                                val rcb = listener as ReaderCallbacks
                                if (canvas != null) {
                                    val readerActivity: ReaderActivity = rcb.activity
                                    // Drawing is synchronized on the canvas because
                                    // source.type and readerActivity.selectedHighlight are
                                    // changed here as well.
                                    synchronized(canvas) {
                                        if (!source.enabled) {
                                            source.type = ""
                                        }
                                        if (!source.visible) {
                                            if (readerActivity.rv.colorFillHighlight) {
                                                val fillPaint = Paint()
                                                fillPaint.color = ContextCompat.getColor(
                                                        readerActivity,
                                                        AppInitializer.getHighlightColorRes(source.depth)
                                                )
                                                fillPaint.style = Paint.Style.FILL
                                                fillPaint.alpha = 110
                                                canvas.drawRect(boundsRect, fillPaint)
                                            } else {
                                                val drawable = readerActivity.getHighlightDrawable()
                                                drawable.setBounds(boundsRect)
                                                drawable.draw(canvas)
                                            }
                                        } else {
                                            // An underline reuses the highlight drawable, clipped
                                            // to a strip 40 px tall along the bottom edge of the
                                            // region.
                                            val drawable = readerActivity.getHighlightDrawable()
                                            drawable.setBounds(
                                                    Rect(
                                                            boundsRect.left, boundsRect.bottom - 40,
                                                            boundsRect.right, boundsRect.bottom
                                                    )
                                            )
                                            if (readerActivity.rv.colorFillHighlight) {
                                                drawable.alpha = 180
                                            }
                                            drawable.draw(canvas)
                                        }
                                        if (source.active) {
                                            readerActivity.selectedHighlight = source
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (source.enabled) {
                        drawPaint = Paint()

                        // An icon is drawn only when the highlight differs from the previous
                        // region's highlight. This gives one icon per highlight even when it
                        // covers several line rectangles in a row.
                        if (lastHighlight == null || !source.matches(lastHighlight)) {
                            lastHighlight = source
                            val rcb = reader.highlightListener as ReaderCallbacks
                            val readerActivity: ReaderActivity = rcb.activity

                            val key = AppInitializer.getUiMode(readerActivity)

                            val drawable: Drawable?

                            if (key == 0 || key == 2) {
                                drawable = ContextCompat.getDrawable(readerActivity, R.drawable.ic_note_edit_highlight_icon)
                            } else {
                                drawable = ContextCompat.getDrawable(readerActivity, R.drawable.ic_note_edit_white_highlight_icon)
                            }

                            var handleBitmap: Bitmap?
                            if (drawable != null) {
                                // The vector icon is rasterised into an ARGB_8888 bitmap at its
                                // intrinsic size. If rasterising throws, the error is reported and
                                // no icon is drawn.
                                try {
                                    val bmpCanvas = Canvas()
                                    val bitmap = Bitmap.createBitmap(
                                            drawable.intrinsicWidth,
                                            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                                    )
                                    bmpCanvas.setBitmap(bitmap)
                                    drawable.setBounds(
                                            0, 0,
                                            drawable.intrinsicWidth,
                                            drawable.intrinsicHeight
                                    )

                                    drawable.draw(bmpCanvas)

                                    handleBitmap = bitmap
                                } catch (t: Throwable) {
                                    Sentry.captureException(t)
                                    handleBitmap = null
                                }
                            } else {
                                val fallback = ContextCompat.getDrawable(readerActivity, R.drawable.bluememo)
                                handleBitmap = (fallback as BitmapDrawable).bitmap
                            }

                            // With no bitmap, the method returns instead of skipping to the next
                            // region. Any regions still left in the loop are not drawn in this
                            // frame.
                            if (handleBitmap == null) {
                                return
                            }

                            // The icon box is 10 to 20 dp across and 0 to 20 dp down. Its left
                            // offset is 10 dp, its top offset is 0, and its vertical step is 20
                            // dp.
                            val posRect = Rect(
                                    DimensionUtils.dpToPx(10), 0,
                                    DimensionUtils.dpToPx(20), DimensionUtils.dpToPx(20)
                            )

                            val iconTopMargin = posRect.top
                            val iconLeftMargin = posRect.left
                            val iconStep = posRect.height()

                            val posLeft: Int
                            // On a double page, an icon goes near the left edge (3% of the width)
                            // or the right edge (93%), depending on which half the region starts
                            // in. On a single page it always goes near 93%. For example, with a
                            // width of 1000 and a 10 dp offset of 30 px, the left position is 0,
                            // the right position is 960, and the single-page position is 900.
                            if (reader.isDoublePage()) {
                                val pageWidth = width.toFloat()
                                if (region.left < width / 2) {
                                    posLeft = (pageWidth * 0.03f).toInt() - iconLeftMargin
                                } else {
                                    posLeft = (pageWidth * 0.93f).toInt() + iconLeftMargin
                                }
                            } else {
                                posLeft = (width * 0.93f).toInt() - iconLeftMargin
                            }

                            var posTop = region.top.toInt() + iconTopMargin
                            var posRect2 = Rect(
                                    posLeft, posTop,
                                    posRect.right + posLeft,
                                    posRect.bottom + posTop
                            )

                            // Move the note icon down while it overlaps another note icon on this page.
                            overlapLoop@
                            // Each pass moves the icon down by one icon height, until no recorded
                            // icon from another highlight on this page intersects it. Icons from
                            // the same highlight are ignored.
                            while (true) {
                                var conflict = false
                                for (tb in reader.pageRecords.filterIsInstance<TextBounds>()) {
                                    if (tb.chunkIndex == reader.currentPage && !tb.chunk.matches(
                                                    source
                                            )
                                    ) {
                                        // A fresh Rect is built here because Rect.intersect
                                        // changes the rect it is called on when the two rects
                                        // overlap.
                                        val tbRect = Rect(
                                                tb.left,
                                                tb.top, tb.right, tb.bottom
                                        )
                                        if (tbRect.intersect(posRect2)) {
                                            conflict = true
                                            break
                                        }
                                    }
                                }

                                if (!conflict) {
                                    break@overlapLoop
                                } else {
                                    posTop += iconStep
                                    posRect2 = Rect(
                                            posLeft, posTop,
                                            posRect.right + posLeft, posRect.bottom + posTop
                                    )
                                }
                            }

                            val bitmapSRC = Rect(
                                    0,
                                    0, handleBitmap.width,
                                    handleBitmap.height
                            )

                            if (!handleBitmap.isRecycled) {
                                canvas!!.drawBitmap(handleBitmap, bitmapSRC, posRect2, drawPaint)
                                val tb = TextBounds()
                                tb.left = posRect2.left
                                tb.top = posRect2.top
                                tb.right = posRect2.right
                                tb.bottom = posRect2.bottom
                                tb.chunk = source
                                tb.chunkIndex = region.pageIndex

                                // A record is added only once per highlight and page, so redrawing
                                // the page does not grow pageRecords.
                                var exists = false
                                for (etb in reader.pageRecords.filterIsInstance<TextBounds>()) {
                                    if (etb.chunkIndex == reader.currentPage && etb.chunk.matches(
                                                    tb.chunk
                                            )
                                    ) {
                                        exists = true
                                        break
                                    }
                                }

                                if (!exists) {
                                    reader.pageRecords.add(tb)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Paints the selection between two handles as up to three bands: the first line, the last
     * line, and the block in between. In the horizontal branches the final band is painted by the
     * drawRect at the end of the method.
     */
    fun drawSelectionRegion(
            canvas: Canvas,
            start: TouchTarget,
            end: TouchTarget,
            selectorColor: Int
    ) {
        var start = start
        var end = end
        var rectLeft: Float
        var rectTop: Float
        var rectRight: Float
        var rectBottom: Float

        val selPaint = Paint()
        selPaint.color = selectorColor
        selPaint.style = Paint.Style.FILL

        val width = width
        val height = height

        // Side margin is 10% of the horizontal gap ratio times the width. Length is 30% of the
        // height ratio times the height, and marks the top and bottom text limits.
        val margin = (width.toFloat() * reader.horizontalGapRatio * 0.1).toInt()

        val length = (height.toFloat().toDouble() * reader.heightRatio.toDouble() * 0.3).toInt()
        if (!reader.isVerticalWriting()) {
            if (!reader.isRightToLeft()) {
                val align = reader.leftPageView.handleMode
                val newTarget: TouchTarget
                // Page modes 3 and 4 replace one handle with a synthetic one at the page's
                // top-left or bottom-right corner. This lets the selection run to the edge of the
                // page.
                if (align == 3) {
                    newTarget = TouchTarget(reader.minPageHeight, reader.minPageWidth)
                    newTarget.centerX = margin
                    newTarget.centerY = length * 2
                    newTarget.halfHeight = end.halfHeight
                    start = newTarget
                } else if (align == 4) {
                    newTarget = TouchTarget(reader.minPageHeight, reader.minPageWidth)
                    newTarget.centerX = width - margin
                    newTarget.centerY = height - length * 2
                    newTarget.halfHeight = start.halfHeight
                    end = newTarget
                }

                // True when handles are shown and the selection crosses the centre line between
                // the two pages.
                val spanningMiddle = (handleMode == 2 &&
                        (start.centerX < width / 2 && end.centerX + end.halfWidth > width / 2))
                        || (end.centerX < width / 2 && start.centerX + start.halfWidth > width / 2)

                // Handles less than 25 px apart vertically count as the same line and are painted
                // as a single rectangle.
                if (!spanningMiddle && Math.abs(start.centerY - end.centerY) < 25) {
                    rectLeft = start.centerX.toFloat()
                    rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                    rectRight = (end.centerX + end.halfWidth).toFloat()
                    rectBottom = (end.centerY + end.halfHeight / 2).toFloat()
                } else if ((selectionListener as ReaderView).isDoublePage()) {
                    // When the selection spans the two pages, start is forced onto the left of
                    // end, so the first-line band begins on the left page.
                    if (spanningMiddle && start.centerX > end.centerX) {
                        val tmp = start
                        start = end
                        end = tmp
                    }

                    if (start.centerX < width / 2) {
                        rectLeft = start.centerX.toFloat()
                        rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                        rectRight = (width / 2 - margin).toFloat()
                        rectBottom = (start.centerY + start.halfHeight / 2).toFloat()
                        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)
                    } else {
                        rectLeft = start.centerX.toFloat()
                        rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                        rectRight = (width - margin).toFloat()
                        rectBottom = (start.centerY + start.halfHeight / 2).toFloat()

                        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)
                    }

                    if (end.centerX + end.halfWidth < width / 2) {
                        rectLeft = margin.toFloat()
                        rectTop = (end.centerY - end.halfHeight / 2).toFloat()
                        rectRight = (end.centerX + end.halfWidth).toFloat()
                        rectBottom = (end.centerY + end.halfHeight / 2).toFloat()

                        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)
                    } else {
                        rectLeft = (width / 2 + margin).toFloat()
                        rectTop = (end.centerY - end.halfHeight / 2).toFloat()
                        rectRight = (end.centerX + end.halfWidth).toFloat()
                        rectBottom = (end.centerY + end.halfHeight / 2).toFloat()

                        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)
                    }

                    // Across the spine, the left page is filled from below the start line down to
                    // the bottom limit. The final drawRect then fills the right page from the top
                    // limit down to above the end line.
                    if (spanningMiddle) {
                        rectLeft = margin.toFloat()
                        rectTop = (start.centerY + start.halfHeight / 2).toFloat()
                        rectRight = (width / 2 - margin).toFloat()
                        rectBottom = (height - length).toFloat()

                        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                        rectLeft = (width / 2 + margin).toFloat()
                        rectTop = length.toFloat()
                        rectRight = (width - margin).toFloat()
                        rectBottom = (end.centerY - end.halfHeight / 2).toFloat()
                    } else if (start.centerX < width / 2 && end.centerX + end.halfWidth < width / 2) {
                        rectLeft = margin.toFloat()
                        rectTop = (start.centerY + start.halfHeight / 2).toFloat()
                        rectRight = (width / 2 - margin).toFloat()
                        rectBottom = (end.centerY - end.halfHeight / 2).toFloat()
                    } else {
                        rectLeft = (width / 2 + margin).toFloat()
                        rectTop = (start.centerY + start.halfHeight / 2).toFloat()
                        rectRight = (width - margin).toFloat()
                        rectBottom = (end.centerY - end.halfHeight / 2).toFloat()
                    }
                } else {
                    rectLeft = start.centerX.toFloat()
                    rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                    rectRight = (width - margin).toFloat()
                    rectBottom = (start.centerY + start.halfHeight / 2).toFloat()
                    canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                    rectLeft = margin.toFloat()
                    rectTop = (end.centerY - end.halfHeight / 2).toFloat()
                    rectRight = (end.centerX + end.halfWidth).toFloat()
                    rectBottom = (end.centerY + end.halfHeight / 2).toFloat()
                    canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                    rectLeft = margin.toFloat()
                    rectTop = (start.centerY + start.halfHeight / 2).toFloat()
                    rectRight = (width - margin).toFloat()
                    rectBottom = (end.centerY - end.halfHeight / 2).toFloat()
                }
            } else if (start.centerY == end.centerY) {
                rectLeft = end.centerX.toFloat()
                rectTop = (end.centerY - end.halfHeight / 2).toFloat()
                rectRight = (start.centerX + start.halfWidth).toFloat()
                rectBottom = (start.centerY + start.halfHeight / 2).toFloat()
            } else {
                rectLeft = margin.toFloat()
                rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                rectRight = (start.centerX + start.halfWidth).toFloat()
                rectBottom = (start.centerY + start.halfHeight / 2).toFloat()

                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                rectLeft = end.centerX.toFloat()
                rectTop = (end.centerY - end.halfHeight / 2).toFloat()
                rectRight = (width - margin).toFloat()
                rectBottom = (end.centerY + end.halfHeight / 2).toFloat()

                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                rectLeft = margin.toFloat()
                rectTop = (start.centerY + start.halfHeight / 2).toFloat()
                rectRight = (width - margin).toFloat()
                rectBottom = (end.centerY - end.halfHeight / 2).toFloat()
            }
        } else {
            rectLeft = start.centerX.toFloat()
            // In vertical writing, different X values mean the selection spans columns. The start
            // column runs down to the bottom limit, the end column starts from the top limit, and
            // the columns between them are filled by the final drawRect.
            if (start.centerX != end.centerX) {
                rectTop = (start.centerY - start.halfHeight / 2).toFloat()
                rectRight = (start.centerX + start.halfWidth).toFloat()
                rectBottom = (height - length).toFloat()

                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                rectLeft = end.centerX.toFloat()
                rectTop = length.toFloat()
                rectRight = (end.centerX + end.halfWidth).toFloat()
                rectBottom = (end.centerY + end.halfHeight / 2).toFloat()

                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)

                rectLeft = (end.centerX + end.halfWidth).toFloat()
                rectRight = start.centerX.toFloat()
                rectBottom = (height - length).toFloat()
            } else {
                // In a single vertical column, the band extends 80% of halfHeight beyond each
                // handle.
                rectTop = (start.centerY - (start.halfHeight * 0.8).toInt()).toFloat()
                rectRight = (end.centerX + end.halfWidth).toFloat()
                rectBottom = (end.centerY + (end.halfHeight * 0.8).toInt()).toFloat()
            }
        }

        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, selPaint)
    }

    fun setHandlesVisible(visible: Boolean) {
        // Leading and trailing order is recomputed before repainting. When the handles are shown
        // and a listener exists, a delayed action is posted as well.
        handleMode = if (!visible) 1 else 2
        updateHandleOrder()

        invalidate()
        if (handleMode != 1) {
            if (selectionListener != null) {
                val h = Handler()

                h.post(DelayedAction(16, this))
            }
        }
    }

    /**
     * Returns the handle marked enabled, or null unless both handles exist. If neither handle is
     * enabled, handles[1] is returned for both roles.
     */
    fun getLeadingHandle(): TouchTarget? {
        if (handles[0] != null && handles[1] != null) {
            return if (handles[0]!!.enabled) handles[0] else handles[1]
        }

        return null
    }

    /** The reader view reads the handles and their state under these names. */
    fun getStartHandle(): TouchTarget? = getLeadingHandle()

    fun getEndHandle(): TouchTarget? = getTrailingHandle()

    val selectionState: Int
        get() = handleMode

    fun setSelectionVisible(visible: Boolean) = setHandlesVisible(visible)

    fun getTrailingHandle(): TouchTarget? {

        return if (handles[0] != null && handles[1] != null) {
            if (!handles[0]!!.enabled) handles[0] else handles[1]
        } else null

    }

    // Unlicensed builds get the SDK watermark drawn over the page.
    fun drawLicenseWatermark(canvas: Canvas) {
        val rv: ReaderView = reader as ReaderView

        val sdkEnabled: Boolean
        if (rv.curlOn) {
            sdkEnabled = rv.hasPendingFlip
        } else {
            rv.curlOn = true
            rv.hasPendingFlip = false
            val licenseKey = rv.licenseKey
            // The key must be 19 characters long: four groups of 4 hex digits separated by '-'.
            // Any group that does not parse leaves its value at -1, and the check then fails.
            if (licenseKey != null && licenseKey.length == 19 && licenseKey[4] == '-'
                    && licenseKey[9] == '-' &&
                    licenseKey[14] == '-') {
                val block1 = licenseKey.substring(0, 4)
                val block2 = licenseKey.substring(5, 9)
                val block3 = licenseKey.substring(10, 14)
                val block4 = licenseKey.substring(15, 19)
                var value1 = -1
                try {
                    value1 = Integer.parseInt(block1, 16)
                } catch (e: NumberFormatException) {}

                var value2 = -1
                try {
                    value2 = Integer.parseInt(block2, 16)
                } catch (e: NumberFormatException) {}

                var value3 = -1
                try {
                    value3 = Integer.parseInt(block3, 16)
                } catch (e: NumberFormatException) {}

                var value4 = -1
                try {
                    value4 = Integer.parseInt(block4, 16)
                } catch (e: NumberFormatException) {}

                if (value1 != -1 && value2 != -1 && value3 != -1 && value4 != -1 && value1 % 1277 == 1) {
                    var remainder = value2 % 2087
                    if (remainder == 3) {
                        remainder = 732
                    }
                    if (862 - (if (remainder > 732) remainder else 732) <= 100
                            && value3 % 2837 == 0 && value4 % 3323 <= 5) {
                        rv.hasPendingFlip = true
                        sdkEnabled = true
                    } else {
                        sdkEnabled = false
                    }
                } else {
                    sdkEnabled = false
                }
            } else {
                sdkEnabled = false
            }
        }

        // The two lines of text are centred on the view. The second line sits 25 dp below the
        // first.
        if (!sdkEnabled) {
            val p = Paint()

            p.color = Color.LTGRAY
            p.textAlign = Paint.Align.CENTER
            p.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 27.0f, resources.displayMetrics).toInt().toFloat()

            canvas.drawText("SkyEpub SDK for Android", (width / 2).toFloat(), (height / 2).toFloat(), p)
            p.color = Color.LTGRAY
            p.textAlign = Paint.Align.CENTER
            p.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 23.0f, resources.displayMetrics).toInt().toFloat()

            canvas.drawText("None Commercial", (width / 2).toFloat(),
                    ((context.resources.displayMetrics.densityDpi / 160f * 25f).toInt() + height / 2).toFloat(), p)
        }
    }

    /**
     * Exactly one handle ends up enabled, meaning leading. It is the one with the smaller marginX,
     * or on equal marginX the one with the smaller or equal marginY. Nothing changes unless both
     * handles exist.
     */
    fun updateHandleOrder() {
        val leftHandle = handles[0]
        val rightHandle = handles[1]

        if (leftHandle == null || rightHandle == null) {
            return
        }

        leftHandle.enabled = false
        rightHandle.enabled = false

        if (leftHandle.marginX < rightHandle.marginX ||
                leftHandle.marginX <= rightHandle.marginX &&
                leftHandle.marginY <= rightHandle.marginY
        ) {

            leftHandle.enabled = true
        } else {
            rightHandle.enabled = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (customSelection) {

            // In fallback render mode the watermark is drawn before the highlights, so the
            // highlights paint over it.
            if (reader.isFallbackRender) {
                drawLicenseWatermark(canvas)
                drawHighlights(canvas)
                if (reader.isDoublePage()) {
                    val displayDensity = context.resources.displayMetrics.densityDpi / 160f
                    val shadowWVal = (displayDensity * 20f).toInt()
                    val shadowHeight = height
                    val shadowCenterX = width / 2
                    val colors = intArrayOf(-1869574000, 1351651472, 93360272, 0)
                    val positions = floatArrayOf(0.0f, 0.07f, 0.8f, 1.0f)
                    // The gradient runs from the spine to 20 dp right of it. MIRROR tiling
                    // reflects it over the left 20 dp, which gives a symmetric shadow across the
                    // spine.
                    val gradient = LinearGradient(shadowCenterX.toFloat(), 0f, (shadowCenterX + shadowWVal).toFloat(), 0f, colors, positions, Shader.TileMode.MIRROR)
                    val gradPaint = Paint()
                    gradPaint.isAntiAlias = true
                    gradPaint.shader = gradient
                    canvas.drawRect(RectF((shadowCenterX - shadowWVal).toFloat(), 0f, (shadowCenterX + shadowWVal).toFloat(), shadowHeight.toFloat()), gradPaint)
                }
            }

            if (showBackdrop) {
                val backPaint = Paint()
                // The background colour is forced opaque, so the backdrop hides everything beneath
                // it.
                backPaint.color = reader.backgroundColor or
                        0xff000000.toInt()
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backPaint)
            } else if (handleMode != 1) {
                for (i in 0..1) {

                    if (reader.highlightListener != null
                            && reader.customDrawCaret && !reader.isVerticalWriting()) {
                        val handle = handles[i]!!
                        val rcb = reader.highlightListener as ReaderCallbacks
                        val caretPaint = Paint()
                        val readerActivity: ReaderActivity = rcb.activity
                        caretPaint.color = ContextCompat.getColor(readerActivity, R.color.colorAccent)
                        caretPaint.strokeWidth = 2f

                        val caretX: Int
                        if (!readerActivity.rv.isRightToLeft()) {
                            // The caret sits at the handle's left edge for the leading handle and
                            // at its right edge for the trailing one. In right-to-left text the
                            // sides are swapped.
                            caretX = if (handle.enabled) handle.centerX else handle.centerX + handle.halfWidth
                        } else {
                            caretX = if (!handle.enabled) handle.centerX else handle.centerX + handle.halfWidth
                        }

                        val caretHalf = handle.halfHeight * 0.7f
                        canvas.drawLine(
                                caretX.toFloat(), handle.centerY - caretHalf,
                                caretX.toFloat(), caretHalf + handle.centerY, caretPaint
                        )
                    } else {
                        val pivotPos: Int
                        var supportPos = 0

                        if (!reader.isVerticalWriting()) {
                            if (!reader.isRightToLeft()) {
                                if (handles[i]!!.enabled) {
                                    pivotPos = handles[i]!!.centerX
                                } else {
                                    pivotPos = handles[i]!!.centerX + handles[i]!!.halfWidth
                                }
                            } else if (handles[i]!!.enabled) {
                                pivotPos = handles[i]!!.centerX + handles[i]!!.halfWidth
                            } else {
                                pivotPos = handles[i]!!.centerX
                            }
                        } else {
                            pivotPos = handles[i]!!.centerX
                            // In vertical writing the bar is horizontal. It sits at the top of a
                            // leading handle or at the bottom of a trailing one.
                            supportPos = if (handles[i]!!.enabled)
                                handles[i]!!.centerY
                            else
                                handles[i]!!.centerY + handles[i]!!.halfHeight
                        }

                        val caretPaint = Paint()

                        caretPaint.color = reader.selectorColor
                        caretPaint.strokeWidth = 4f

                        if (!reader.isVerticalWriting()) {
                            canvas.drawLine(
                                    pivotPos.toFloat(), (handles[i]!!.centerY - handles[i]!!.halfHeight * 0.7f).toFloat(), pivotPos.toFloat(),
                                    (handles[i]!!.centerY + handles[i]!!.halfHeight * 0.7f).toFloat(), caretPaint
                            )

                            caretPaint.color = Color.LTGRAY
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY - handles[i]!!.halfHeight * 0.7f).toFloat(), 16f, caretPaint
                            )
                            caretPaint.color = Color.WHITE
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY - handles[i]!!.halfHeight * 0.7f).toFloat(), 12f, caretPaint
                            )
                            // The top knob is red on the leading handle, and the bottom knob is
                            // red on the trailing handle.
                            caretPaint.color = if (handles[i]!!.enabled) Color.RED else Color.BLACK
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY - handles[i]!!.halfHeight * 0.7f).toFloat(), 10f, caretPaint
                            )
                            caretPaint.color = Color.LTGRAY
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY + handles[i]!!.halfHeight * 0.7f).toFloat(), 16f, caretPaint
                            )
                            caretPaint.color = Color.WHITE
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY + handles[i]!!.halfHeight * 0.7f).toFloat(), 12f, caretPaint
                            )
                            caretPaint.color = if (handles[i]!!.enabled) Color.BLACK else Color.RED
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos.toFloat(),
                                    (handles[i]!!.centerY + handles[i]!!.halfHeight * 0.7f).toFloat(), 10f, caretPaint
                            )

                        } else {
                            canvas.drawLine(
                                    pivotPos.toFloat(), supportPos - handles[i]!!.halfHeight * 0.5f, (pivotPos + handles[i]!!.halfWidth).toFloat(),
                                    supportPos - handles[i]!!.halfHeight * 0.5f, caretPaint
                            )

                            caretPaint.color = Color.LTGRAY
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos - 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 16f, caretPaint
                            )
                            caretPaint.color = Color.WHITE
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos - 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 12f, caretPaint
                            )
                            caretPaint.color = if (handles[i]!!.enabled) Color.RED else Color.BLACK
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    pivotPos - 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 10f, caretPaint
                            )

                            caretPaint.color = Color.LTGRAY
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    (pivotPos + handles[i]!!.halfWidth).toFloat() + 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 16f, caretPaint
                            )
                            caretPaint.color = Color.WHITE
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    (pivotPos + handles[i]!!.halfWidth).toFloat() + 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 12f, caretPaint
                            )
                            caretPaint.color = if (handles[i]!!.enabled) Color.BLACK else Color.RED
                            caretPaint.style = Paint.Style.FILL
                            canvas.drawCircle(
                                    (pivotPos + handles[i]!!.halfWidth).toFloat() + 8f,
                                    supportPos - handles[i]!!.halfHeight * 0.5f, 10f, caretPaint
                            )
                        }
                    }
                }

                if (selectionListener != null) {
                    val leading = getLeadingHandle()
                    val trailing = getTrailingHandle()

                    if (leading == null || trailing == null) {
                        setHandlesVisible(false)
                    } else {
                        // Handles are swapped when leading is visually after trailing, so that
                        // drawSelectionRegion always receives the start of the selection first.
                        // This applies to page mode 2 when leading is lower than trailing, and to
                        // vertical writing when leading is further left than trailing.
                        if (!reader.isVerticalWriting()
                                && reader.leftPageView.handleMode == 2 && leading.centerY > trailing.centerY) {
                            drawSelectionRegion(
                                    canvas, trailing, leading,
                                    reader.selectionColor
                            )
                        } else {
                            if (reader.isVerticalWriting() && leading.centerX < trailing.centerX) {
                                drawSelectionRegion(
                                        canvas, trailing, leading,
                                        reader.selectionColor
                                )
                            } else {
                                drawSelectionRegion(
                                        canvas, leading, trailing,
                                        reader.selectionColor
                                )
                            }
                        }
                    }
                }
            }
        } else if (!reader.isFallbackRender) {
            drawHighlights(canvas)
            drawLicenseWatermark(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The early returns are checked in this order: drag mode and a missing book pass the event
        // on by returning false; disabled touch, a chapter jump and the backdrop consume it.
        super.onTouchEvent(event)

        val rv = reader
        if (rv.dragMode) {
            return false
        }

        if (rv.book == null) {
            return false
        }

        if (!touchEnabled) {
            return true
        }

        if (rv.isChapterJump) {
            return true
        }

        val eventX = event.x.toInt()
        val eventY = event.y.toInt()

        lastTouchX = eventX
        lastTouchY = eventY

        if (showBackdrop) {
            return true
        }

        val touchAction = event.action

        // With handles hidden, the touch is also forwarded to the web view. With the synchronous
        // script path, it is not forwarded if the element under the finger is media, and move
        // events are never forwarded.
        if (handleMode == 1) {
            if (!reader.canEvaluateJavascript()) {
                val script = (reader as ReaderView).evaluateScript(
                        200,
                        String.format(
                                Locale.US, "document.elementFromPoint(%d,%d).nodeName",
                                eventX, eventY
                        )
                )
                if (!reader.containsMedia(script) && event.action != MotionEvent.ACTION_MOVE) {
                    reader.webView.onTouchEvent(event)
                }
            } else {

                // The asynchronous path converts to document coordinates and lets JsResultCallback
                // decide whether to forward the event.
                val jsCall = String.format(
                        Locale.US, "getNodeName(%d,%d)", reader.toDocumentX(eventX),
                        reader.toDocumentY(eventY)
                )


                reader.webView.evaluateJavascript(
                        jsCall, JsResultCallback(
                        this,
                        touchAction, event
                )
                )
            }
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            handleTouched = false
            // With custom selection and hidden handles, ACTION_DOWN only starts a page gesture. It
            // never reaches the handle hit-testing below.
            if (customSelection && handleMode == 1) {
                rv.onTouchStart(eventX, eventY)
                lastDragX = eventX
                return true
            }

            val touchLeftHandle = handles[0]!!.hitTest(eventX, eventY)
            val touchRightHandle = handles[1]!!.hitTest(eventX, eventY)

            activeHandle = null
            // When both handles are hit, the one whose centre is nearer to the finger wins. Equal
            // distances go to handles[1].
            if (touchLeftHandle || touchRightHandle) {

                if (touchLeftHandle && !touchRightHandle) {
                    activeHandle = handles[0]
                } else if (!touchLeftHandle && touchRightHandle) {
                    activeHandle = handles[1]
                } else {
                    val leftDist = Math.sqrt(
                            Math.pow(
                                    (handles[0]!!.centerX - eventX).toDouble(),
                                    2.0
                            ) +
                                    Math.pow(
                                            (handles[0]!!.centerY - eventY).toDouble(),
                                            2.0
                                    )
                    )
                    val rightDist = Math.sqrt(
                            Math.pow(
                                    (handles[1]!!.centerX - eventX).toDouble(),
                                    2.0
                            ) +
                                    Math.pow(
                                            (handles[1]!!.centerY - eventY).toDouble(),
                                            2.0
                                    )
                    )
                    if (leftDist < rightDist) {
                        activeHandle = handles[0]
                    } else if (leftDist >= rightDist) {
                        activeHandle = handles[1]
                    }
                }
            }

            // A snapshot of the grabbed handle, used to restore it if the caret lookup on release
            // returns nothing.
            pressedSelection = TouchTarget(
                    reader.minPageHeight,
                    reader.minPageWidth
            )
            pressedSelection!!.copyFrom(activeHandle)

            if (reader.isInitialized) {
                (selectionListener as ReaderView).clearSelection()
            } else if (activeHandle == null) {

                if (selectionListener != null) {
                    reader.cancelPageTimer()
                    (selectionListener as ReaderView).clearSelection()
                }

                setHandlesVisible(false)
                handleTouched = true
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (customSelection && handleMode == 1) {
                rv.onTap(eventX, eventY)
                return true
            }

            if (activeHandle != null) {
                if (!reader.canEvaluateJavascript()) {
                    val caret = (selectionListener as ReaderView).evaluateScript(500,
                            String.format(
                                    Locale.US, "getCaret(%d,%d)",
                                    (selectionListener as ReaderView).toDocumentX(eventX),
                                    (selectionListener as ReaderView).toDocumentY(eventY)
                            )
                    )

                    var result: TouchTarget? = null
                    // An empty or missing caret result restores the handle from the snapshot taken
                    // on ACTION_DOWN.
                    if (caret != null && !caret.isEmpty()) {
                        result = (selectionListener as ReaderView).parseHighlightRect(caret)
                    }
                    if (result != null) {
                        activeHandle!!.copyFrom(result)
                    } else {
                        activeHandle!!.copyFrom(pressedSelection)
                    }
                    if (selectionListener != null) {
                        if ((selectionListener as ReaderView).pageChangeListener != null) {
                            (selectionListener as ReaderView).requestSelectionText(2)
                        }
                    }
                } else {
                    val jsCall = String.format(
                            Locale.US, "getCaret(%d,%d)",
                            reader.toDocumentX(eventX),
                            reader.toDocumentY(eventY)
                    )
                    reader.webView.evaluateJavascript(
                            jsCall, ScriptCallback(
                            6
                            , this
                    )
                    )
                }
            }

            handleTouched = false
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (customSelection && handleMode == 1) {
                if (!rv.swipeEnabled) {
                    return true
                }

                isDragging = false

                Math.abs(lastDragX - eventX)
                // A move counts as a drag only when X has changed by more than 10 px since the
                // last move event.
                if (Math.abs(lastDragX - eventX) > 10) {
                    isDragging = true
                } else {
                    isDragging = false
                }

                // A swipe needs at least moveThreshold moves since the last one, and is skipped
                // after a touch that cleared a selection. Unless a render is in progress, it is
                // finished by sending a synthetic ACTION_UP to the reader.
                if (moveCount >= moveThreshold && isDragging && !handleTouched) {
                    reader.cancelPageTimer()
                    if (reader.leftPageView.handleMode != 1) {
                        reader.clearSelection()
                    }
                    reader.cancelPageTimer()
                    reader.cancelPageTimer()

                    if (!rv.isRendering) {
                        rv.skipNextLoad = true

                        val upEvent = BaseBookView.obtainMotionEvent(eventX, eventY, MotionEvent.ACTION_UP)
                        if (upEvent != null) {
                            rv.dispatchTouchEvent(upEvent)
                        }
                    }
                    moveCount = 0
                }
                moveCount++
                lastDragX = eventX
                return true
            }

            if (activeHandle != null) {
                if (selectionListener != null) {
                    activeHandle!!.centerX = eventX
                    activeHandle!!.centerY = eventY
                    // While dragging, the handle becomes an 80 x 80 px box centred on the finger
                    // until the caret is resolved on release.
                    activeHandle!!.halfWidth = 40
                    activeHandle!!.halfHeight = 40

                    (selectionListener as ReaderView).notifySelectionAt(eventX, eventY)
                }
            }
        }

        // Handle order can change during a drag, so it is recomputed before every repaint while
        // the handles are shown.
        if (handleMode != 1) {
            updateHandleOrder()

            invalidate()
            postInvalidate()
        }

        return true
    }
}
