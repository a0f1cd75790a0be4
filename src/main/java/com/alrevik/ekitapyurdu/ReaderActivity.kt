/*
 * Runs the e-book reading screen. It builds a ReaderView, configures it from stored settings and
 * screen size, loads the book through the view model, and routes the view's callbacks, toolbar
 * buttons, menu items and volume keys into page turns, highlights, notes, search, theme, font and
 * line-spacing changes. Most state lives in fields that the reader callbacks and the companion
 * helpers read and write, so setupEpubView must run before anything that touches rv,
 * currentHighlight or currentPageInformation. On pause, the reading position and the reading time
 * are queued as WorkManager jobs. Each reading session's open date is reset in onResume and sent
 * as the close pair on the next pause.
 */
package com.alrevik.ekitapyurdu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.TaskRunnable
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.add_note.AddNoteBottomSheetFragment
import com.alrevik.ekitapyurdu.ui.reader.contents.ContentsFragment
import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment
import com.alrevik.ekitapyurdu.ui.reader.search_bottom_sheet.ReaderSearchBottomFragment
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity
import com.alrevik.ekitapyurdu.worker.BookPositionWorker
import com.alrevik.ekitapyurdu.worker.TimeWorker
import app.contents.RecyclerItemWrapper
import databinding.ActivityReaderBinding
import util.DimensionUtils
import app.reader.ActivityState
import app.reader.HighlightTask
import app.reader.PageInformation
import app.reader.PageTurnEffect
import app.reader.PagingMode
import app.reader.ReaderRunnable
import app.reader.ReaderTask
import app.reader.ReaderView
import app.reader.TrackInfo
import io.sentry.Sentry
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import note.AddNoteCallback
import reader.tasks.checkAndEmitFlag
import reader.tasks.loadBookCoroutine
import reader.tasks.loadDefaultBookCoroutine
import reader.tasks.resetSearchCoroutine
import reader.tasks.setFinishedCoroutine
import reader.tasks.updateHighlightCoroutine
import epub.content.EpubResourceLoader
import app.bridge.DialogClickListener
import app.bridge.DialogDismissListener
import app.bridge.HiltActivityBase
import app.bridge.ReaderActivityHolder
import app.bridge.ReaderBookProvider
import app.bridge.ReaderCallback
import app.bridge.ReaderCallbacks
import app.bridge.ReaderEventObserver
import reader.ReaderHost
import app.bridge.ReaderToolbarClickListener
import app.bridge.ReaderWiring
import app.bridge.launchOnStartedC as collectBookmarkState
import app.bridge.launchOnStartedB as collectHighlightState
import app.bridge.collectLoadingState
import app.bridge.launchOnStartedA as collectPageState
import reader.updateSelectionEnabled
import search.SearchResultListener
import com.alrevik.ekitapyurdu.ui.reader.search.IReaderSearch
import listener.OnTableOfContentsLoadedListener
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import sheet.ReaderSettingsListener
import app.store.AppStore as StoreUtils
import app.receiver.EpubErrorReceiver
import util.DateTimeUtils

/**
 * Hosts the settings, note, search and table-of-contents callbacks through the implemented
 * interfaces; the reader view's events come in through ReaderCallbacks, ReaderWiring and the other
 * bridge objects built with this activity.
 */
class ReaderActivity :
    HiltActivityBase(0),
    ReaderSettingsListener,
    AddNoteCallback,
    ReaderHost,
    SearchResultListener,
    IReaderSearch,
    OnTableOfContentsLoadedListener {
    /**
     * Obtained through viewModels(), so it keeps progress, lastUpdated, deviceId and isBookOpen
     * across configuration changes while the activity is recreated.
     */
    val viewModel: ReaderActivityViewModel by viewModels()
    lateinit var binding: ActivityReaderBinding

    @JvmField
    var book: Book? = null

    /**
     * Assigned only in setupEpubView; every lifecycle and settings path checks
     * ::epubView.isInitialized first, because reading rv before that throws for the uninitialised
     * lateinit.
     */
    lateinit var epubView: ReaderView
    var rv: ReaderView
        get() = epubView
        set(value) { epubView = value }
    /**
     * Created empty in setupEpubView and replaced in showAddNoteDialog; saveHighlightNote writes
     * the note and colour into it, and showNoteControls picks the note icon from its enabled flag.
     */
    lateinit var currentHighlight: TrackInfo
    var isSelectionBoxVisible = false
    @JvmField
    var isFirstLoad = false
    /**
     * While true, changeFontSize returns false and the volume keys fall through to the default
     * volume handling.
     */
    var isPaging = false
    @JvmField
    var isLoading = false
    @JvmField
    var pendingHighlight: RecyclerItemWrapper<*>? = null
    @JvmField
    var isSystemUiHidden = false
    /**
     * Created empty in setupEpubView; saveHighlightNote logs its chapter and page, and the
     * bookmark menu item hands it to the view model.
     */
    lateinit var currentPageInformation: PageInformation
    lateinit var menuItemBookmark: MenuItem
    lateinit var menuItemSearch: MenuItem
    lateinit var menuItemMore: MenuItem
    lateinit var menuItemSlideEffect: MenuItem
    lateinit var menuItemMarkFinished: MenuItem
    lateinit var menuItemVolumePage: MenuItem
    lateinit var menuItemSelectionEnable: MenuItem
    @JvmField
    var isHighlightOptionsVisible = false
    @JvmField
    var isPageNumberVisible = true
    @JvmField
    var isPagingEnabled = true
    /**
     * Id of the last TimeWorker request queued by saveReadingTime.
     */
    var workRequestId: UUID? = null
    /**
     * Sent as time_id with each reading-time record; onResume resets it to 0.
     */
    @JvmField
    var timeId = 0
    /**
     * When true, saveReadingTime queues no reading-time record.
     */
    var isBookClosing = false
    @JvmField
    var isOpeningDialog = false
    /**
     * Updated on every touch or key (onUserInteraction) and on resume; saveReadingTime closes the
     * book once this is an hour or more in the past.
     */
    var lastUserInteractionDate: Date? = null
    /**
     * Read from the "read_mode" extra in onCreate; it decides which book id is loaded, turns off
     * the view's auto start scan, replaces search with an info dialog and is sent as
     * read_mode_is_temporary.
     */
    @JvmField
    var isReadMode = false
    @JvmField
    var finishDialog: Dialog? = null

    /**
     * True when the screen diagonal, rounded to 0.1 inch, is at least 7.0; tablets always use the
     * slide transition and hide the slide-effect menu item.
     */
    var isTabletSized = false
    @JvmField
    var zoomLevel = 0.0
    @JvmField
    var isScrollMode = false
    @JvmField
    var isReadingAgain = false
    var epubErrorReceiver: EpubErrorReceiver? = null
    /**
     * When true, onPause skips saveBookPosition but still saves the reading time.
     */
    @JvmField
    var isSavingSuppressed = false
    /**
     * Bound to the main looper; onPause and onDestroy remove all of its callbacks, which also
     * cancels a pending idle timer.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posted by startIdleTimer two minutes ahead.
     */
    val idleTimerRunnable: TaskRunnable = TaskRunnable(24, this)
    lateinit var windowInsetsController: WindowInsetsControllerCompat
    /**
     * These four listeners are kept as fields and passed to the view in setupEpubView; the click,
     * script and state listeners are created inline there instead.
     */
    val pageMovedListener: ReaderCallbacks = ReaderCallbacks(this)
    val highlightListener: ReaderCallbacks = ReaderCallbacks(this)
    val pagingListener: ReaderCallbacks = ReaderCallbacks(this)
    @JvmField
    val pendingRequests = ArrayList<Any>()
    /**
     * Reset to -1 in onDestroy.
     */
    @JvmField
    var lastHighlightIndex = -1
    val searchListener: ReaderCallbacks = ReaderCallbacks(this)
    @JvmField
    var bookFontFamily: String = ""

    /**
     * The unscaled size from the font settings; the view gets 0.75 of it, truncated, in fontSize2.
     */
    var fontSize = 22
    @JvmField var fontFamily: String = ""

    /**
     * The last selection rectangle and its bounds given to showSelectionBox.
     */
    @JvmField
    var selectionRect: Rect = Rect()
    @JvmField
    var selectionBounds: Rect = Rect()

    /**
     * -1 means no id; the bookmark menu item removes the entry with this id when it is set and
     * adds one for the current page otherwise.
     */
    @JvmField
    var currentHighlightId: Long = -1

    /** Set for one clearSelection of the reader view that must leave the selection box shown. */
    @JvmField
    var skipMenuHide = false

    /** Set when a search result's page is shown (the search list's click); the next page change clears it, closes the search sheet and prunes the result's marks. */
    @JvmField
    var isTemporaryRead = false

    /** The highlight the note sheet and the colour buttons act on; the reader view keeps it. */
    var selectedHighlight: TrackInfo
        get() = rv.selectedHighlight
        set(value) {
            // Both the getter and the setter go straight to rv, so this property needs
            // setupEpubView to have run.
            rv.selectedHighlight = value
        }

    /**
     * These sheet references are created when needed and set to null in onDestroy.
     */
    var moreOptionsFragment: UiMoreBottomSheetFragment? = null
    @JvmField
    var searchFragment: ReaderSearchBottomFragment? = null
    var contentsFragment: ContentsFragment? = null
    @JvmField
    var savedComponentFragment: SavedComponentFragment? = null
    @JvmField
    var finishBookDialog: AlertDialog? = null
    @JvmField
    var isWorkManagerReady = false
    /**
     * Set in onCreate; saveBookPosition and saveReadingTime enqueue their work on it.
     */
    lateinit var workManager: WorkManager

    companion object {
        const val initialMode: Int = 0

        /** Number of reader screens opened in this process. */
        @JvmField
        var launchCount: Int = 0

        /**
         * Clamps defaultValue into valueFrom..maxPages before applying it, e.g. valueFrom 1,
         * maxPages 120 and default 130 give 120, default 0 gives 1. valueTo is set before value so
         * the clamped value lies in the new range; any Throwable is reported to Sentry instead of
         * being thrown.
         */
        @JvmStatic
        fun updateSliderRange(activity: ReaderActivity, maxPages: Float, defaultValue: Float) {
            try {
                val validDefaultValue =
                    when {
                        defaultValue > maxPages -> maxPages
                        defaultValue < activity.binding.stubUiOptions.seekbarPageNumber.valueFrom ->
                            activity.binding.stubUiOptions.seekbarPageNumber.valueFrom

                        else -> defaultValue
                    }
                activity.binding.stubUiOptions.seekbarPageNumber.valueTo = maxPages
                activity.binding.stubUiOptions.seekbarPageNumber.value = validDefaultValue
            } catch (e: Throwable) {
                Sentry.captureException(e)
            }
        }

        /**
         * Enables or disables every control of the options panel and the separate go-back text
         * together, so none of them stays usable while the others are off.
         */
        @JvmStatic
        fun setControlsEnabled(activity: ReaderActivity, enabled: Boolean) {
            activity.binding.stubUiOptions.run {
                seekbarPageNumber.isEnabled = enabled
                imageContents.isEnabled = enabled
                imageMoreOptions.isEnabled = enabled
                imageDarkMode.isEnabled = enabled
                imageSavedComponents.isEnabled = enabled
                textGoBack.isEnabled = enabled
                activity.binding.textReaderGoBack.isEnabled = enabled
            }
        }

        /**
         * Switches the selection box to its note layout: colour options and delete shown, plain
         * highlight button hidden. Setting isSelectionBoxVisible makes showSelectionBox use the
         * taller 86dp height, so call this before positioning the box.
         */
        @JvmStatic
        fun showNoteControls(activity: ReaderActivity) {
            activity.isSelectionBoxVisible = true
            activity.binding.selectionBox.selectionHighlightOptions.visibility = View.VISIBLE
            activity.binding.selectionBox.selectionHighlightDelete.visibility = View.VISIBLE
            activity.binding.selectionBox.selectionHighlight.visibility = View.GONE
            if (activity.currentHighlight.enabled) {
                activity.binding.selectionBox.selectionHighlightNoteAdd
                    .setImageResource(R.drawable.ic_note_edit)
            } else {
                activity.binding.selectionBox.selectionHighlightNoteAdd
                    .setImageResource(R.drawable.ic_note_add)
            }
        }

        /**
         * Places the selection box next to the selected text and stores the rectangles. Try above
         * the selection first, then below its bounds, otherwise pin it 67dp from the top; the
         * horizontal position is then kept inside 10%..90% of the screen width.
         */
        @JvmStatic
        fun showSelectionBox(activity: ReaderActivity, rect: Rect, boundsRect: Rect) {
            activity.binding.selectionBox.root.visibility = View.VISIBLE
            activity.selectionRect = rect
            activity.selectionBounds = boundsRect

            val layoutParams =
                activity.binding.selectionBox.root.layoutParams as
                    ConstraintLayout.LayoutParams
            val screenHeight = activity.resources.displayMetrics.heightPixels
            val screenWidth = activity.resources.displayMetrics.widthPixels
            val viewWidth = layoutParams.width

            // 86dp when the note controls are showing, 42dp for the plain box.
            val viewHeight = if (activity.isSelectionBoxVisible) DimensionUtils.dpToPx(86) else DimensionUtils.dpToPx(42)

            val top: Int
            val left: Int

            // Example with a 42dp box height: if rect.top is 20dp, there is no room above (20 - 8
            // is not more than 42). If the screen bottom is 500dp below boundsRect.bottom, the box
            // goes 7dp under the bounds, centred on them.
            when {
                rect.top - DimensionUtils.dpToPx(8) > viewHeight -> {
                    top = rect.top - viewHeight - DimensionUtils.dpToPx(7)
                    left = rect.left + rect.width() / 2 - viewWidth / 2
                }
                screenHeight - boundsRect.bottom - DimensionUtils.dpToPx(8) > viewHeight -> {
                    top = boundsRect.bottom + DimensionUtils.dpToPx(7)
                    left = boundsRect.left + boundsRect.width() / 2 - viewWidth / 2
                }
                else -> {
                    top = DimensionUtils.dpToPx(67)
                    left = rect.left + rect.width() / 2 - viewWidth / 2
                }
            }

            // Keep the box within 10%..90% of the screen width
            val adjustedLeft =
                when {
                    // Example with width 1080 and viewWidth 400: left 700 ends at 1100, past 972,
                    // so left becomes 572; left 50 is under 108, so it becomes 108.
                    left + viewWidth > screenWidth * 0.9 -> (screenWidth * 0.9).toInt() - viewWidth
                    left < screenWidth * 0.1 -> (screenWidth * 0.1).toInt()
                    else -> left
                }

            // The box is moved by replacing its start and top constraints with parent-relative
            // margins, taken from a clone of the current layout constraints.
            val constraintSet = ConstraintSet()
            constraintSet.clone(activity.binding.activityContent)
            val viewId = activity.binding.selectionBox.root.id
            constraintSet.clear(viewId, ConstraintSet.START)
            constraintSet.clear(viewId, ConstraintSet.TOP)
            constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, adjustedLeft)
            constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top)
            constraintSet.applyTo(activity.binding.activityContent)
            activity.binding.activityContent.setConstraintSet(null)
            activity.binding.activityContent.requestLayout()

            activity.binding.selectionBox.root.invalidate()

            Rect().apply {
                this.left = adjustedLeft
                this.top = top
                right = adjustedLeft + viewWidth
                bottom = top + viewHeight
            }
            // Marks the box as shown; hideSelectionBox clears it again.
            activity.isHighlightOptionsVisible = true
        }
    }

    /**
     * Builds and configures the ReaderView and adds it to the container. It also creates the empty
     * highlight and page-information objects that other methods expect, locks the orientation
     * while the book loads, and applies the stored theme, font, line spacing and transition.
     * Screen size sets the tablet flag and the curl quality, and the content provider and start
     * position are set last before the view is attached.
     */
    fun setupEpubView() {
        currentHighlight = TrackInfo()
        currentPageInformation = PageInformation()

        val currentBookId: Number? = book?.bookId

        // A fresh view each call; its content provider starts as null and is replaced near the end
        // of this method.
        rv = ReaderView(this)
        rv.setContentProvider(null)

        // Lock the orientation while the book is loading
        setOrientationLocked(true)

        rv.apply {
            setBookPath(this@ReaderActivity.book?.url)
            setSelectionColor(ContextCompat.getColor(this@ReaderActivity, R.color.colorAccentTransparent))

            // The stored UI mode (0, 1 or 2) chooses the reading colours; true means first-time
            // setup, so applyReaderColors uses the plain setters.
            val colorTheme = AppInitializer.getUiMode(applicationContext)
            applyReadingTheme(colorTheme, true)
            setProgressTint(colorTheme)

            val readerPreferences = AppInitializer.getFontSettings(applicationContext)
            // Example: a stored size of 22 gives 22 * 0.75 = 16.5, truncated to 16 for the view,
            // while the activity keeps 22.
            val adjustedFontSize = readerPreferences.fontSize.toDouble().times(0.75).toInt()
            this@ReaderActivity.fontSize = readerPreferences.fontSize // the activity's copies, which changeFontSize and setFontFamily save
            this@ReaderActivity.fontFamily = readerPreferences.fontName
            fontName = readerPreferences.fontName
            fontSize2 = adjustedFontSize

            // Same epub_settings key that changeLineSpacing writes; 140 when nothing is stored
            // yet.
            setLineSpacing(
                applicationContext
                    .getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                    .getInt("line_spacing", 140),
            )

            // transition_type 0 means curl and any other value slide; with no stored value the
            // default 1 gives slide. The slide-effect menu item writes this key.
            val pageTurnTypeValue =
                if (getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                        .getInt("transition_type", 1) == 0
                ) {
                    PageTurnEffect.Curl
                } else {
                    PageTurnEffect.Slide
                }

            setDelayFactor(0.25)
            setBringDelayTime(100)
            setReloadDelayTime(100)
            setFinalDelayTime(200)
            setRotationDelayTime(1500)

            id = View.generateViewId()
            if (currentBookId != null) {
                bookId = currentBookId.toInt()
            }

            setSwipeEnabled(true)
            setDrawingHighlightOnFront(true)
            setVerticalGapRatio(0.15)
            // Below Android O there is no horizontal page gap and all margins are a fixed 5% with
            // zero offsets; from O on only the gap ratio is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setHorizontalGapRatio(0.0)
                horizontalMarginPortraitRatio = 0.05
                horizontalMarginLandscapeRatio = 0.05
                horizontalOffsetPortraitRatio = 0.0
                horizontalOffsetLandscapeRatio = 0.0

                verticalMarginPortraitRatio = 0.05
                verticalMarginLandscapeRatio = 0.05
                verticalOffsetPortraitRatio = 0.0
                verticalOffsetLandscapeRatio = 0.0
            } else {
                setHorizontalGapRatio(0.2)
            }
            setExtractText(true)
            setGlobalOffset(true)
            setDoublePagedForLandscape(false)
            setFontUnit("px")
            setScrollMode(false)

            setPagingMode(PagingMode.PAGING_ESTIMATION)

            // The curl cache is turned on for every device model except those with this prefix.
            if (!Build.MODEL.startsWith("SM-N920")) {
                curlCacheEnabled = true
            }
            setGlobalPagination(false)
            setMediaOverlayListener(StoreUtils())
            setSequenceBasedForMediaOverlay(false)
            setNavigationAreaWidthRatio(0.15f)
            setNavigationAreaEnabled(true)
            // For right-to-left books the page slider is turned 180 degrees, so it runs in the
            // reading direction.
            this@ReaderActivity.book?.let {
                if (it.isRTL) {
                    binding.stubUiOptions.seekbarPageNumber.rotation = 180.0f
                }
            }

            setLicenseKey("XXXX-XXXX-XXXX-XXXX")

            val pageHeight = rawHeight
            val pageWidth = rawWidth

            // Screen diagonal in inches
            val dpiX = Resources.getSystem().displayMetrics.xdpi
            val dpiY = Resources.getSystem().displayMetrics.ydpi

            // Example: a 1080 x 2400 px view at 400 dpi gives 2.7 x 6.0 inches, a diagonal of
            // about 6.58, rounded to 6.6, so not tablet-sized; a value of 6.96 rounds to 7.0 and
            // counts as a tablet.
            val widthInches = pageWidth / dpiX
            val heightInches = pageHeight / dpiY

            val screenSizeInInches =
                sqrt(
                    (widthInches.toDouble().pow(2.0).toFloat() + heightInches.toDouble().pow(2.0).toFloat()).toDouble(),
                )
            val screenSizeWithPrecision = round(screenSizeInInches * 10.0) / 10.0
            isTabletSized = screenSizeWithPrecision >= 7.0

            // Tablets always get slide, whatever transition_type holds.
            if (isTabletSized) {
                setPageTransition(PageTurnEffect.Slide)
            } else {
                setPageTransition(pageTurnTypeValue)
            }
            // The options menu may not exist yet when this runs; onCreateOptionsMenu applies the
            // same visibility rule in that case.
            if (this@ReaderActivity::menuItemSlideEffect.isInitialized) {
                menuItemSlideEffect.isVisible = !isTabletSized
            }

            // Uses the longer side: up to 1280 px gives quality 1.0, 1281..1919 gives 0.9,
            // anything else (e.g. 2400) gives 0.5.
            val toCompare = if (pageHeight < pageWidth) pageWidth else pageHeight
            when {
                toCompare <= 1_280 -> {
                    setCurlQuality(1.toDouble())
                }
                toCompare in 1_281..1_919 -> {
                    setCurlQuality(0.9)
                }
                else -> {
                    setCurlQuality(0.5)
                }
            }

            run {
                setClickListener(ReaderCallbacks(this@ReaderActivity))
                setScriptListener(ReaderCallbacks(this@ReaderActivity))
                setSearchListener(this@ReaderActivity.searchListener)
                setPageMovedListener(pageMovedListener)
                setPagingListener(pagingListener)
                setStateListener(ReaderCallbacks(this@ReaderActivity))
                setHighlightListener(this@ReaderActivity.highlightListener)
                setSelectionListener(ReaderWiring(rv, this@ReaderActivity))
                setFingerTractionForSlide(true)
                // The system text-selection mode is turned on only for API 26 and above.
                setSystemSelectionEnabled(Build.VERSION.SDK_INT >= 26)
                systemSelectionMenu = true
                setCustomDrawHighlight(true)
                setCustomDrawCaret(true)
                setHighlightRectsOptimized(true)
                setFullSearch(false)
                setRawTextRequired(false)
                setSigilStyleEnabled(true)
                setBookStyleEnabled(true)
                setBookFontEnabled(true)
                // Read mode turns off the view's auto start scan.
                setAutoStartScan(!isReadMode)
                // Without preloading, the slider gets a fixed upper bound of 999 until
                // updateSliderRange sets another.
                if (!isPreloadEnabled) {
                    binding.stubUiOptions.seekbarPageNumber.valueTo = 999.0f
                }
            }

            // The loader gets the book's bookId2 (when present), the view model's device id, an
            // error callback and the book source before it becomes the view's content provider.
            val provider = EpubResourceLoader()
            this@ReaderActivity.book?.bookId2?.let { key ->
                provider.bookId = key
            }
            provider.deviceId = viewModel.deviceId
            provider.errorHandlerLicence = ReaderCallback(this@ReaderActivity, 1)
            provider.bookSource = ReaderBookProvider(this@ReaderActivity)
            setContentProvider(provider)
            // Opens at the saved progress, or at 0.0 when the view model has none.
            setStartPositionInBook(viewModel.progress ?: 0.0)

            // The view fills the container and is attached only after all the settings above are
            // applied.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            binding.epubReaderContainer.addView(this)
        }
    }

    // Helper function to set orientation
    @SuppressLint("SourceLockedOrientationActivity")
    override fun queryTextChangeSource(query: String, fullSearch: Boolean) { rv.setFullSearch(fullSearch); rv.searchFor(query) }

    /**
     * Only records the full-search flag; queryTextChangeSource sets the same flag and then runs
     * searchFor.
     */
    override fun queryTextSubmitSource(fullSearch: Boolean) = rv.setFullSearch(fullSearch)

    /**
     * Locking keeps the current orientation but lets the sensor flip it within landscape or
     * portrait; unlocking clears FLAG_NOT_TOUCHABLE from the window and returns to full user
     * rotation.
     */
    fun setOrientationLocked(isLocked: Boolean) {
        requestedOrientation =
            if (isLocked) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            } else {
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )
                ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }
    }

    /**
     * Below Android Q the icon is tinted by UI mode (0 orange, 1 white, anything else black) with
     * a SRC_IN colour filter; from Q on the drawable is set untinted.
     */
    fun setMenuIcon(
        drawable: Int,
        menuItem: MenuItem,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val colorResId =
                when (AppInitializer.getUiMode(this)) {
                    0 -> R.color.colorPrimaryOrange
                    1 -> android.R.color.white
                    else -> android.R.color.black
                }
            menuItem.icon = ContextCompat.getDrawable(this, drawable)
            menuItem.icon?.setColorFilter(ContextCompat.getColor(this, colorResId), PorterDuff.Mode.SRC_IN)
        } else {
            menuItem.icon = ContextCompat.getDrawable(this, drawable)
        }
    }

    /**
     * Maps UI modes 0, 1 and 2 to bar and panel colours; only mode 1 passes true, which selects
     * the filled moon icon. Any other value changes nothing.
     */
    fun applyThemeColors(colorTheme: Int) {
        when (colorTheme) {
            0 -> {
                applyColorScheme(android.R.color.white, R.color.colorPrimaryOrange, R.color.colorPrimaryDarkOrange, false)
            }
            1 -> {
                applyColorScheme(R.color.colorPrimary, android.R.color.white, R.color.colorPrimaryDark, true)
            }
            2 -> {
                applyColorScheme(R.color.colorIsabelline, android.R.color.black, R.color.colorIsabellineDark, false)
            }
        }
    }

    /**
     * The cast throws if the markeryellow resource is not a bitmap drawable.
     */
    fun getHighlightDrawable(): BitmapDrawable =
        ContextCompat
            .getDrawable(binding.root.context, R.drawable.markeryellow) as BitmapDrawable

    fun hidePagingText() {
        binding.btnBase.visibility = View.GONE
    }

    fun hideProgressBar() {
        binding.epubProgressBar.visibility = View.GONE
    }

    /**
     * Returns the box to its plain state, the reverse of showNoteControls, and hides it along with
     * the paging button.
     */
    fun hideSelectionBox() {
        hidePagingText()
        isSelectionBoxVisible = false
        binding.selectionBox.selectionHighlightOptions.visibility = View.GONE
        binding.selectionBox.selectionHighlightDelete.visibility = View.GONE
        binding.selectionBox.selectionHighlight.visibility = View.VISIBLE
        binding.selectionBox.root.visibility = View.GONE
        isHighlightOptionsVisible = false
    }

    /** The reader view hides the selection box under this name. */
    fun hideMenu() = hideSelectionBox()

    /** When set, the view does not read the stored paging of the chapters (nothing sets it yet). */
    @JvmField
    var highlightsDisabled = false

    /** The stored page counts of the open book, for the engine's paging lookups. */
    fun getPagingStore() = app.reader.PagingStore(viewModel, rv.bookId)

    /**
     * Hides the options panel, the system bars and the action bar together; because onCreate set
     * BEHAVIOR_SHOW_BARS_BY_SWIPE, the bars come back on a swipe.
     */
    fun hideSystemUi() {
        binding.stubUiOptions.root.visibility = View.GONE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        isSystemUiHidden = true
        supportActionBar?.hide()
    }

    /**
     * Saves a note and colour on the current highlight. The activity's copy, the view's selected
     * highlight, the matching page record and the pending list item are all updated, so every
     * place showing the highlight agrees. Only highlights in another chapter are written through
     * the view model here.
     */
    fun saveHighlightNote(
        colorIndex: Int,
        note: String,
    ) {
        val pageInfo = currentPageInformation

        logAnalyticsEvent(pageInfo.chapterIndex.toString(), pageInfo.pageIndex.toString(), "add_note")

        // An empty note clears the enabled flag, e.g. "" gives enabled false and type "", while
        // "see p.4" gives enabled true.
        val hasNote = note.isNotEmpty()
        val highlight = currentHighlight
        highlight.enabled = hasNote
        highlight.type = note

        rv.run {
            selectedHighlight.enabled = hasNote
            selectedHighlight.type = note
            // The highlight is in the open chapter when its height equals the view's chapterIndex;
            // only then is it recoloured on screen, and only if depth differs from the new colour
            // index.
            if (chapterIndex == highlight.height) {
                if (highlight.depth != colorIndex) {
                    selectedHighlight.depth = colorIndex
                    highlight.depth = colorIndex
                    recolorHighlight(highlight, colorIndex)
                }
                // Stops at the first page record whose source matches the highlight; the highlight
                // task is posted only if a highlight listener is set.
                for (i in 0 until pageMap.getCount()) {
                    val record = pageMap.getPage(i)
                    if (record.source.matches(highlight)) {
                        if (note.isEmpty()) {
                            record.source.enabled = false
                        } else {
                            record.source.type = note
                            record.source.enabled = true
                        }
                        if (highlightListener != null) {
                            Handler().post(HighlightTask(this, highlight, 3))
                        }
                        val delay = endPage
                        // The refresh task waits twice endPage milliseconds, e.g. endPage 150
                        // gives 300 ms.
                        Handler().postDelayed(ReaderTask(this, 21), (delay * 2).toLong())
                        break
                    }
                }
            } else {
                // For a highlight in another chapter, nothing is redrawn; only the new colour is
                // set and the highlight is stored through the view model.
                highlight.depth = colorIndex
                viewModel.viewModelScope.launch {
                    viewModel.updateHighlightCoroutine(highlight)
                }
            }
        }

        // The list item picked in selectHighlight gets the same note, flag and colour, so the
        // saved-items list shows the change without a reload.
        pendingHighlight?.let { wrapper ->
            val pendingHighlight1 = wrapper.item as TrackInfo
            pendingHighlight1.enabled = hasNote
            pendingHighlight1.type = note
            pendingHighlight1.depth = colorIndex
        }
    }

    /**
     * Does nothing until the view exists. For modes 0..2 it applies the reading colours live
     * (false means not the first setup), then the bar colours, then the spinner tint. The mode is
     * saved and the view redrawn even for any other value.
     */
    override fun changeColorTheme(colorTheme: Int) {
        if (!::epubView.isInitialized) return

        when (colorTheme) {
            0 -> {
                applyReadingTheme(0, false)
                applyThemeColors(0)
                setProgressTint(0)
            }
            1 -> {
                applyReadingTheme(1, false)
                applyThemeColors(1)
                setProgressTint(1)
            }
            2 -> {
                applyReadingTheme(2, false)
                applyThemeColors(2)
                setProgressTint(2)
            }
        }
        AppInitializer.saveUiMode(applicationContext, colorTheme)
        rv.invalidate()
    }

    /**
     * Returns false without saving while the view is missing or a pagination is running, so the
     * caller can tell the change was refused.
     */
    override fun changeFontSize(fontSizeLevel: Int): Boolean {
        if (!::epubView.isInitialized) return false
        val epubView = rv
        if (isPaging) return false

        fontSize = fontSizeLevel
        val fontFamily = fontFamily
        // Example: level 24 gives 18 for the view, and 22 gives 16 because the product is
        // truncated.
        val calculatedFontSize = (fontSizeLevel.toDouble() * 0.75).toInt()

        // With the page cache in use the view keeps its current font; the new level is still
        // stored below and used on the next setup.
        if (!epubView.usePageCache) {
            epubView.fontName = fontFamily
            epubView.fontSize2 = calculatedFontSize
            if (epubView.initialized) {
                epubView.reloadChapter()
            }
        }

        // Stores the unscaled size together with the activity's current font family.
        AppInitializer.saveFontSettings(fontSize, applicationContext, this.fontFamily)
        return true
    }

    /**
     * Like the font size, the view changes only when it does not use the page cache, and the open
     * chapter reloads only once the view is initialized; the value is always saved under
     * line_spacing.
     */
    override fun changeLineSpacing(lineSpacing: Int) {
        if (!::epubView.isInitialized) return
        rv.run {
            if (!usePageCache) {
                setLineSpacing(lineSpacing)
                if (initialized) {
                    reloadChapter()
                }
            }
        }
        applicationContext
            .getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
            .edit()
            .putInt("line_spacing", lineSpacing)
            .apply()
    }

    /**
     * Remembers the list item so a note saved later updates it too, then asks the view to show
     * that highlight.
     */
    override fun selectHighlight(highlightItem: RecyclerItemWrapper<*>) {
        pendingHighlight = highlightItem
        rv.showHighlight(highlightItem.item as TrackInfo)
    }

    /**
     * Queues a BookPositionWorker with the book id, the server id as an Int when present, the
     * progress (0.0 if unknown) and the read-mode flag; with no book nothing is queued.
     */
    fun saveBookPosition() {
        book?.let {
            val parameters: MutableMap<String, Any?> = HashMap()

            parameters["book_id"] = it.bookId
            it.bookServerId?.let { bookServerId ->
                parameters["book_server_id"] = bookServerId.toInt()
            }
            parameters["position"] = viewModel.progress ?: 0.0
            parameters["read_mode_is_temporary"] = isReadMode

            val workRequest =
                OneTimeWorkRequest
                    .Builder(BookPositionWorker::class.java)
                    .setInputData(Data.Builder().putAll(parameters).build())
                    .build()

            workManager.enqueue(listOf(workRequest))
        }
    }

    /**
     * Called on every pause. If the last interaction was an hour or more ago, it shows a toast,
     * resets the interaction time and finishes the activity without saving time. Otherwise it
     * queues a TimeWorker record spanning from lastUpdated (set in onResume) to now.
     */
    fun saveReadingTime() {
        lastUserInteractionDate?.let {
            val now = Date()
            // The elapsed milliseconds are converted to whole hours, rounded down, e.g. 59 minutes
            // give 0 and 65 minutes give 1, which closes the book.
            if (TimeUnit.HOURS.convert(now.time - it.time, TimeUnit.MILLISECONDS) >= 1) {
                Toast.makeText(this, getString(R.string.book_closing), Toast.LENGTH_SHORT).show()

                lastUserInteractionDate = Date()
                finish()
                return
            }
        }
        // No record is queued without a book, while the book is closing or while the
        // dialog-opening flag is set.
        if (book == null || isBookClosing || isOpeningDialog) return
        val params = HashMap<String, Any?>()
        book?.bookId?.let { bookId ->
            params["book_id"] = bookId
        }

        book?.bookServerId?.let { bookServerId ->
            params["book_server_id"] = bookServerId.toInt()
        }

        params["book_name"] = book?.title
        params["book_open_date"] = viewModel.lastUpdated
        params["book_close_date"] = DateTimeUtils.getCurrentDate()
        params["time_id"] = timeId
        params["read_mode_is_temporary"] = isReadMode
        val workRequest =
            OneTimeWorkRequest
                .Builder(TimeWorker::class.java)
                .addTag("BOOK_TIME_WORKER")
                .setInputData(Data.Builder().putAll(params).build())
                .build()
        // The tag BOOK_TIME_WORKER lets these records be found as a group in WorkManager, and the
        // id of this one is kept in workRequestId.
        workRequestId = workRequest.id
        workManager.enqueue(listOf(workRequest))
    }

    fun logAnalyticsEvent(
        chapterIndex: String,
        currentPage: String,
        key: String?,
    ) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("UserId", StoreUtils.getUserId())
        bundle.putString("Mail", StoreUtils.getUserMail())
        bundle.putString("BookId", book?.bookId2)
        bundle.putString("ChapterIndex", chapterIndex)
        bundle.putString("Currentpage", currentPage)

        // With a null key the event is logged as page_login_change; the book id sent is bookId2.
        mFirebaseAnalytics.logEvent(key ?: "page_login_change", bundle)
    }

    /**
     * Applies one colour scheme to the action bar, system bars, options panel and the three
     * toolbar menu items. It reads the lateinit menu items, so it must run after
     * onCreateOptionsMenu. A white background also switches the status and navigation bars to dark
     * icons.
     */
    fun applyColorScheme(
        backgroundColor: Int,
        textColor: Int,
        statusBarColor: Int,
        isInverted: Boolean,
    ) {
        val textColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, textColor))
        val backgroundColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, backgroundColor))

        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, backgroundColor)),
        )
        binding.actionBar.root.setTitleTextColor(ContextCompat.getColor(this, textColor))

        // With a white background on API 23 and below, only the status bar is set, to the darker
        // status colour; newer versions paint both bars white. Other backgrounds paint both bars
        // with statusBarColor.
        if (backgroundColor == android.R.color.white) {
            if (Build.VERSION.SDK_INT <=
                Build.VERSION_CODES.M
            ) {
                window.statusBarColor =
                    ContextCompat.getColor(this, statusBarColor)
            } else {
                window.statusBarColor = ContextCompat.getColor(this, backgroundColor)
                window.navigationBarColor =
                    ContextCompat.getColor(this, backgroundColor)
            }
        } else {
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
            window.navigationBarColor =
                ContextCompat.getColor(this, statusBarColor)
        }

        // Dark system-bar icons are requested only for the white background, so the icons stay
        // readable on it.
        WindowInsetsControllerCompat(
            window,
            window.decorView,
        ).isAppearanceLightStatusBars = backgroundColor == android.R.color.white
        WindowInsetsControllerCompat(
            window,
            window.decorView,
        ).isAppearanceLightNavigationBars = backgroundColor == android.R.color.white

        with(binding.stubUiOptions) {
            this.root.backgroundTintList = backgroundColorStateList
            imageContents.imageTintList = textColorStateList
            imageMoreOptions.imageTintList = textColorStateList
            imageDarkMode.imageTintList = textColorStateList
            imageSavedComponents.imageTintList = textColorStateList
            textPageNumber2.setTextColor(ContextCompat.getColor(this@ReaderActivity, textColor))
            textGoBack.setTextColor(ContextCompat.getColor(this@ReaderActivity, textColor))
        }

        // From Android Q the menu icons take a tint list; before that they get a SRC_IN colour
        // filter in the text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menuItemBookmark.iconTintList = textColorStateList
        } else {
            menuItemBookmark.icon?.setColorFilter(
                ContextCompat.getColor(this, textColor),
                PorterDuff.Mode.SRC_IN,
            )
        }

        binding.actionBar.root.navigationIcon?.setTintList(textColorStateList)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menuItemSearch.iconTintList = textColorStateList
        } else {
            menuItemSearch.icon?.setColorFilter(
                ContextCompat.getColor(this, textColor),
                PorterDuff.Mode.SRC_IN,
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menuItemMore.iconTintList = textColorStateList
        } else {
            menuItemMore.icon?.setColorFilter(
                ContextCompat.getColor(this, textColor),
                PorterDuff.Mode.SRC_IN,
            )
        }

        // The filled moon marks the inverted (dark) scheme, mode 1 in applyThemeColors.
        if (isInverted) {
            binding.stubUiOptions.imageDarkMode.setImageResource(R.drawable.ic_moon_filled)
        } else {
            binding.stubUiOptions.imageDarkMode.setImageResource(
                R.drawable.ic_moon_unfilled,
            )
        }
    }

    /**
     * Always stores the family in the activity and saves it with the current size. The view
     * changes and reloads its chapter only when it does not use the page cache and is initialized.
     */
    override fun setFontFamily(fontFamily: String) {
        this.fontFamily = fontFamily
        rv.run {
            if (!usePageCache) {
                this.fontName = fontFamily
                if (initialized) {
                    reloadChapter()
                }
            }
        }
        AppInitializer.saveFontSettings(fontSize, applicationContext, fontFamily)
    }

    /**
     * Maps UI modes 0..2 to background, text, slider thumb and track colours; any other value
     * changes nothing.
     */
    fun applyReadingTheme(
        themeIndex: Int,
        isInitial: Boolean,
    ) {
        when (themeIndex) {
            0 -> applyReaderColors(android.R.color.white, R.color.colorReaderBlack, R.color.colorReaderBlack, R.color.colorPrimaryOrange, R.color.colorPrimaryOrange, R.color.colorAccentOrangeTransparent, isInitial)
            1 -> applyReaderColors(R.color.colorPrimary, android.R.color.white, android.R.color.white, android.R.color.white, android.R.color.white, R.color.colorAccent, isInitial)
            2 -> applyReaderColors(R.color.colorIsabelline, R.color.colorReaderBlack, R.color.colorReaderBlack, R.color.colorPrimary, R.color.colorPrimary, R.color.colorAccent, isInitial)
        }
    }

    /**
     * Sets the page and page-number colours and tints the slider. On first setup the view gets
     * plain colour setters. Later calls repaint the foreground of each already loaded page view
     * and change the background live, so the open pages change without a reload.
     */
    fun applyReaderColors(
        backgroundColor: Int,
        foregroundColor: Int,
        textColor: Int,
        thumbColor: Int,
        trackActiveColor: Int,
        trackInactiveColor: Int,
        isInitial: Boolean,
    ) {
        rv.run {
            setHTMLBackgroundColorEnabled(false)
            if (!isInitial) {
                val color = ContextCompat.getColor(this@ReaderActivity, foregroundColor)
                this.foregroundColor = color
                var i = 0
                while (i < pageViews.size) {
                    val contentView = pageViews[i]
                    if (contentView.loaded) {
                        setForeGround(contentView, color)
                    }
                    i++
                }
                changeBackgroundColor(ContextCompat.getColor(this@ReaderActivity, backgroundColor))
            } else {
                setForegroundColor(ContextCompat.getColor(this@ReaderActivity, foregroundColor))
                setBackgroundColor(ContextCompat.getColor(this@ReaderActivity, backgroundColor))
            }
            binding.textPageNumber.setTextColor(
                ContextCompat.getColor(this@ReaderActivity, textColor),
            )
            binding.textReaderGoBack.setTextColor(
                ContextCompat.getColor(this@ReaderActivity, textColor),
            )
            binding.stubUiOptions.seekbarPageNumber.thumbTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this@ReaderActivity, thumbColor))
            binding.stubUiOptions.seekbarPageNumber.trackActiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this@ReaderActivity, trackActiveColor))
            binding.stubUiOptions.seekbarPageNumber.trackInactiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this@ReaderActivity, trackInactiveColor))
        }
    }

    /**
     * Posts the idle runnable 120000 ms (2 minutes) ahead on the main handler; onPause removes it
     * along with every other pending callback.
     */
    fun startIdleTimer() {
        mainHandler.postDelayed(idleTimerRunnable, (2 * 60 * 1000).toLong())
    }

    /** Whether the open book had been opened before (Book.isOpened); both book-load collectors pass it. */
    @JvmField
    var isBookOpened = false

    /**
     * Stores whether the open book had been opened before.
     */
    fun updateBookmarkState(opened: Boolean) {
        isBookOpened = opened
    }

    /**
     * The title reads "marked as finished" while the view model's isBookOpen is true; before the
     * menu exists this does nothing, and onCreateOptionsMenu calls it again.
     */
    fun updateFinishedMenuTitle() {
        if (::menuItemMarkFinished.isInitialized) {
            menuItemMarkFinished.title =
                if (viewModel.isBookOpen) {
                    getString(R.string.marked_as_finished)
                } else {
                    getString(R.string.mark_as_finished)
                }
        }
    }

    /**
     * Tints the loading spinner for UI modes 0..2; other values leave the tint as it is.
     */
    fun setProgressTint(progressBarIndex: Int) {
        when (progressBarIndex) {
            0 -> {
                binding.epubProgressBar.indeterminateTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.colorAccentOrange),
                    )
            }
            1 -> {
                binding.epubProgressBar.indeterminateTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, android.R.color.white),
                    )
            }
            2 -> {
                binding.epubProgressBar.indeterminateTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.colorIsabellineDark),
                    )
            }
        }
    }

    fun showProgressBar() {
        binding.epubProgressBar.visibility = View.VISIBLE
    }

    /**
     * Sets up the window, error receiver, screen protection, finish dialog and action bar, then
     * starts loading the book in the view-model scope. After that it starts the state collectors
     * and LiveData observers that react to the load, and wires every selection-box and
     * options-panel button.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts every creation of this activity in the process, including recreations after a
        // configuration change.
        launchCount++
        if (GoalCacheState.cacheDirPath.isEmpty()) {
            // With no cache directory path, the splash screen is started as the root of a cleared
            // new task and this activity is finished.
            startActivity(
                Intent(this, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                },
            )
            finish()
        }
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is laid out behind the system bars, which hideSystemUi later hides through
        // windowInsetsController.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        windowInsetsController =
            WindowInsetsControllerCompat(
                window,
                window.decorView,
            ).apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }

        // The receiver is registered for two error actions and must stay registered until
        // onDestroy, which unregisters it.
        run {
            val filter = IntentFilter()
            filter.addAction("com.skytree.epub.SKYERROR")
            filter.addAction("com.skytree.epub.SKYINTERNALERROR")
            epubErrorReceiver = EpubErrorReceiver(5, this)
            registerReceiver(epubErrorReceiver, filter)
        }

        StoreUtils.getUserMail()
        // FLAG_SECURE blocks screenshots and screen recording for every role id except 99.
        if (StoreUtils.getRoleId() != 99) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Lock the current orientation
        setOrientationLocked(true)

        isReadMode = intent.getBooleanExtra("read_mode", false)
        isReadingAgain = intent.getBooleanExtra("isReadingAgain", false)
        val startPositionKey = viewModel
        // The "download" extra defaults to true and is passed to loadBookCoroutine only in read
        // mode.
        val localReference = intent.getBooleanExtra("download", true)
        startPositionKey.isLoading = isReadMode
        workManager = WorkManager.getInstance(applicationContext)
        // Built once here and shown later; the positive button goes to DialogClickListener code 0
        // and the negative one only dismisses.
        finishBookDialog =
            AlertDialog.Builder(this).let { builder ->
                val layout =
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_book_finish,
                        null,
                        false,
                    )
                builder.setView(layout)
                builder.setPositiveButton(
                    getString(R.string.i_finished),
                    DialogClickListener(0, this),
                )
                builder.setNegativeButton(
                    getString(R.string.close),
                    DialogDismissListener(1),
                )
                builder.create()
            }
        setSupportActionBar(findViewById(R.id.action_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // In read mode the book is loaded by GoalCacheState.currentBookId together with the download
        // extra. Otherwise, it is loaded by ReaderSession.bookId.
        if (isReadMode) {
            val readModeBookId = GoalCacheState.currentBookId
            viewModel.viewModelScope.launch {
                viewModel.loadBookCoroutine(readModeBookId, localReference)
            }
        } else {
            val libraryBookId = reader.ReaderSession.bookId
            viewModel.viewModelScope.launch {
                viewModel.loadDefaultBookCoroutine(libraryBookId)
            }
        }

        // The loading-state collector runs only while the activity is started; the other three are
        // launched directly in the lifecycle scope.
        lifecycleScope
            .launchWhenStarted {
                collectLoadingState(this@ReaderActivity)
            }

        lifecycleScope
            .launch {
                collectPageState(this@ReaderActivity)
            }
        lifecycleScope
            .launch {
                collectBookmarkState(this@ReaderActivity)
            }
        lifecycleScope
            .launch {
                collectHighlightState(this@ReaderActivity)
            }

        // Each observer is lifecycle-bound to this activity and told apart by its integer code.
        viewModel.pagingState.observe(
            this,
            ReaderEventObserver(this, 0),
        )
        viewModel.bookmarkState.observe(
            this,
            ReaderEventObserver(this, 1),
        )
        viewModel.fontState.observe(
            this,
            ReaderEventObserver(this, 2),
        )
        // The settings sheet's font choice; restoring the stored font gives the same value and
        // changes nothing.
        viewModel.fontNameState.observe(this) { if (it != fontFamily) setFontFamily(it) }

        viewModel.chapterState.observe(
            this,
            ReaderEventObserver(this, 3),
        )

        // Each selection-box button gets the shared click listener with its own code;
        // ReaderToolbarClickListener dispatches on that code, so the codes must stay unique.
        with(binding.selectionBox) {
            selectionHighlightBlue.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 15))
            selectionHighlight.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 11))
            selectionClose.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 10))
            selectionShare.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 13))
            selectionHighlightNoteAdd.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 14))
            selectionCopy.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 12))
            selectionHighlightRed.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 0))
            selectionHighlightYellow.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 1))
            selectionHighlightDelete.setOnClickListener(ReaderToolbarClickListener(this@ReaderActivity, 2))
        }

        // Options-panel and go-back buttons use codes 3..9 of the same listener, and the page
        // slider reports its changes to ReaderActivityHolder.
        binding.btnBase.setOnClickListener(ReaderToolbarClickListener(this, 3))
        binding.stubUiOptions.seekbarPageNumber.addOnChangeListener(
            ReaderActivityHolder(this),
        )
        binding.stubUiOptions.imageContents.setOnClickListener(ReaderToolbarClickListener(this, 4))
        binding.stubUiOptions.imageMoreOptions.setOnClickListener(ReaderToolbarClickListener(this, 5))
        binding.stubUiOptions.imageDarkMode.setOnClickListener(ReaderToolbarClickListener(this, 6))
        binding.stubUiOptions.imageSavedComponents.setOnClickListener(ReaderToolbarClickListener(this, 7))
        binding.stubUiOptions.textGoBack.setOnClickListener(ReaderToolbarClickListener(this, 8))
        binding.textReaderGoBack.setOnClickListener(ReaderToolbarClickListener(this, 9))
    }

    /**
     * Assigns the lateinit menu-item fields and sets their check states from stored settings.
     * Theme colours are applied only after that, because applyColorScheme tints those items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.reader_menu, menu)
        menu?.apply {
            menuItemBookmark = findItem(R.id.bookmark)
            menuItemSearch = findItem(R.id.search_menu_item)
            menuItemMore = findItem(R.id.overflow_menu)
            menuItemSlideEffect = findItem(R.id.slide_effect)
            menuItemMarkFinished = findItem(R.id.book_mark_finished)
            menuItemVolumePage = findItem(R.id.volume_page)
            menuItemSelectionEnable = findItem(R.id.selection_enable)
            // Checked means curl (transition_type 0), which matches what setupEpubView reads.
            menuItemSlideEffect.isChecked =
                getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                    .getInt("transition_type", 1) == 0
            // Hidden on tablets, because they always use the slide transition.
            menuItemSlideEffect.isVisible = !isTabletSized
            menuItemVolumePage.isChecked = AppInitializer.isVolumePageEnabled(this@ReaderActivity)
            menuItemSelectionEnable.isChecked =
                getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                    .getBoolean("selection_enable", true)
            updateFinishedMenuTitle()
        }
        applyThemeColors(AppInitializer.getUiMode(this))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the view model's search state, closes the more-options sheet if it is showing,
     * unregisters the error receiver from onCreate, drops all pending main-thread callbacks and
     * releases the sheet references.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.viewModelScope.launch {
            viewModel.resetSearchCoroutine()
        }
        lastHighlightIndex = -1
        moreOptionsFragment?.run {
            if (isAdded) dismiss()
        }
        unregisterReceiver(epubErrorReceiver!!)
        mainHandler.removeCallbacksAndMessages(null)
        finishDialog = null
        searchFragment = null
        savedComponentFragment = null
        moreOptionsFragment = null
        contentsFragment = null
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Volume keys turn pages when enabled in the settings
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (::epubView.isInitialized && !isPaging) {
                    if (AppInitializer.isVolumePageEnabled(this@ReaderActivity)) {
                        rv.run {
                            // Volume keys turn pages only when the view exists, no pagination is
                            // running and the setting is on; returning true consumes the key so
                            // the volume does not change. In a right-to-left book the directions
                            // swap: volume up calls nextPage.
                            if (this.isRightToLeftPaging) {
                                nextPage()
                            } else {
                                previousPage()
                            }
                        }
                        true
                    } else {
                        super.onKeyDown(keyCode, event)
                    }
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (::epubView.isInitialized && !isPaging) {
                    // Check if enabled
                    if (AppInitializer.isVolumePageEnabled(this@ReaderActivity)) {
                        rv.run {
                            if (this.isRightToLeftPaging) {
                                previousPage()
                            } else {
                                nextPage()
                            }
                        }
                        true
                    } else {
                        super.onKeyDown(keyCode, event)
                    }
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Turns the page transition off entirely to save memory; the stored transition setting is left
     * unchanged.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (::epubView.isInitialized) {
            rv.setPageTransition(PageTurnEffect.None)
        }
    }

    /**
     * Every branch runs its action and then falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.volume_page -> {
                menuItemVolumePage.let { menu ->
                    menu.isChecked = !menu.isChecked

                    // Saved as volume_page in epub_settings, right after the check state is
                    // flipped.
                    val checked = menuItemVolumePage.isChecked
                    val sharedPreferences =
                        getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("volume_page", checked)
                    editor.apply()
                }
            }

            R.id.slide_effect -> {
                menuItemSlideEffect.let { menu ->
                    menu.isChecked = !menu.isChecked

                    // Checked switches the view to curl and stores 0; unchecked switches to slide
                    // and stores 1, the same key setupEpubView reads on the next open.
                    if (menu.isChecked) {
                        rv.setPageTransition(PageTurnEffect.Curl)
                    } else {
                        rv.setPageTransition(PageTurnEffect.Slide)
                    }
                    val sharedPreferences =
                        getSharedPreferences("epub_settings", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putInt("transition_type", if (menu.isChecked) 0 else 1)
                    editor.apply()
                }
            }

            R.id.search_menu_item -> {
                // Read mode shows an information dialog instead of search. Otherwise one search
                // sheet is created lazily and shown only when neither added nor visible, so
                // repeated taps do not add it twice.
                if (isReadMode) {
                    AlertDialog.Builder(this)
                        .apply {
                            setMessage(getString(R.string.search_in_book_info))
                            setPositiveButton(
                                getString(R.string.ok),
                                DialogDismissListener(0),
                            )
                            setTitle(getString(R.string.information))
                        }.create()
                        .show()
                } else {
                    if (searchFragment == null) {
                        searchFragment = ReaderSearchBottomFragment()
                    }
                    if (searchFragment?.isAdded == false && searchFragment?.isVisible == false) {
                        setOrientationLocked(true)
                        searchFragment?.run { show(supportFragmentManager, "SearchFragment") }
                    }
                }
            }

            R.id.selection_enable -> {
                menuItemSelectionEnable.let {
                    it.isChecked = !it.isChecked
                    val checked = it.isChecked
                    // The selection setting is applied on a new main-thread coroutine scope with
                    // the value just toggled.
                    CoroutineScope(Dispatchers.Main).launch {
                        updateSelectionEnabled(this@ReaderActivity, checked)
                    }
                }
            }

            R.id.bookmark -> {
                // In read mode, a saved-items sheet that exists but is not added is told to
                // refresh, so it reloads when shown next.
                if (isReadMode && savedComponentFragment != null && savedComponentFragment?.isAdded == false) {
                    savedComponentFragment?.let {
                        it.viewModel?.needsRefresh = true
                    }
                }
                // The id is copied before launching so the coroutine removes the bookmark seen at
                // tap time, even if the field changes meanwhile.
                if (currentHighlightId != -1L) {
                    val currentId = currentHighlightId
                    viewModel.viewModelScope.launch {
                        viewModel.removeBookmarkCoroutine(currentId)
                    }
                } else {
                    val pageInformation = currentPageInformation
                    viewModel.viewModelScope.launch {
                        viewModel.loadBookStateCoroutine(pageInformation)
                    }
                }
            }

            // Asks the view model to flip the finished state, the opposite of isBookOpen at tap
            // time.
            R.id.book_mark_finished -> {
                book?.let {
                    val bookId = it.bookId
                    val newState = !viewModel.isBookOpen
                    viewModel.viewModelScope.launch {
                        viewModel.checkAndEmitFlag(bookId, newState)
                    }
                }
            }

            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The position is saved before the reading time, which may finish the activity after an hour
     * without interaction. All pending main-thread callbacks are then removed and the view is told
     * it is paused.
     */
    override fun onPause() {
        super.onPause()
        if (!isSavingSuppressed) saveBookPosition()
        saveReadingTime()
        mainHandler.removeCallbacksAndMessages(null)
        if (::epubView.isInitialized) {
            rv.activityState = ActivityState.Paused
        }
    }

    /**
     * Resumes media only after a restart. A playing media overlay resumes if autoPlay is on; with
     * a paused playback controller, the view jumps back to lastPageIndex when the page drifted. A
     * running controller with a current item is restarted through ReaderRunnable code 10. Each
     * resume then starts a new reading-time window and hides the system UI.
     */
    override fun onResume() {
        super.onResume()
        if (::epubView.isInitialized) {
            rv.run {
                if (activityState == ActivityState.Restarted) {
                    if (this.isPlayingMediaOverlay()) {
                        val player = mediaOverlayMediaPlayer
                        if (player != null) {
                            if (autoPlay) player.start()
                        }
                    } else {
                        val controller = this.playbackController
                        if (controller != null) {
                            // Example: paused on page 12 (lastPageIndex) and reopened on page 14,
                            // the view marks a relayout, sets its state to Paused and jumps back
                            // to 12.
                            if (controller.player.paused) {
                                val pageIndex = currentPageIndex
                                val savedPage = lastPageIndex
                                if (pageIndex != savedPage) {
                                    isRelayoutNeeded = true
                                    m_activityState = ActivityState.Paused
                                    jumpToPage(savedPage)
                                }
                            } else {
                                if (autoPlay && controller.currentItem != null) {
                                    Handler().post(ReaderRunnable(this, 10))
                                }
                            }
                        }
                    }
                }
                activityState = ActivityState.Resumed
            }
        }
        // This becomes book_open_date in the next saveReadingTime, so each record covers one
        // resume-to-pause span.
        viewModel.lastUpdated = DateTimeUtils.getCurrentDate()
        timeId = 0
        lastUserInteractionDate = Date()
        hideSystemUi()
    }

    override fun onRestart() {
        super.onRestart()
        // onResume resumes media playback only after a restart.
        if (::epubView.isInitialized) {
            rv.activityState = ActivityState.Restarted
        }
    }

    /**
     * Together with onRestart, this lets onResume tell a return from the background (Stopped, then
     * Restarted) from a first resume.
     */
    override fun onStop() {
        super.onStop()
        if (::epubView.isInitialized) {
            rv.activityState = ActivityState.Stopped
        }
    }

    /**
     * Any touch or key resets the idle clock that saveReadingTime checks for the one-hour close.
     */
    override fun onUserInteraction() {
        lastUserInteractionDate = Date()
        super.onUserInteraction()
    }

    /**
     * Locks the orientation and opens the note sheet with the highlight's name, its note (empty
     * when null), its colour index in depth and where the request came from.
     */
    override fun showAddNoteDialog(
        track: TrackInfo,
        isFromSaved: Boolean,
    ) {
        setOrientationLocked(true)

        // The selected highlight receives the note when it is saved
        rv.selectedHighlight = track
        currentHighlight = track

        AddNoteBottomSheetFragment
            .newInstance(
                track.name,
                track.type ?: "",
                track.depth,
                isFromSaved,
            ).apply {
                show(
                    supportFragmentManager,
                    "AddNoteDialog",
                )
            }
    }

    /**
     * With skip true nothing happens; otherwise the book is marked finished through the view
     * model.
     */
    override fun markBookFinished(skip: Boolean) {
        if (!skip) {
            book?.let {
                val bookId = it.bookId
                viewModel.viewModelScope.launch {
                    viewModel.setFinishedCoroutine(bookId, true)
                }
            }
        }
    }
}
