package com.alrevik.ekitapyurdu.ui.reader.ui_more

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import app.ui.binding.HomeScreenBinding
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import extensions.detachSheet
import extensions.toPixels
import reader.ReaderHost as ReaderActivityHost
import ui.note.AddNoteCheckedChangeListener
import observer.BrightnessObserver
import app.goal.ui.AppInitializer
import strings.matchesName
import com.google.android.material.tabs.TabLayoutMediator as BookShelfTabMediator
import titles.TabTitleProvider
import uimore.DialogShowListener
import uimore.OptionClickListener
import uimore.OptionsAdapter
import uimore.SliderChangeListener

class UiMoreBottomSheetFragment : Hilt_UiMoreBottomSheetFragment() {

    var binding: HomeScreenBinding? = null
    var optionsAdapter: OptionsAdapter? = null

    val readerViewModel: ReaderActivityViewModel by activityViewModels()

    companion object {
        const val DEFAULT_THEME_INDEX = 0
    }

    var tabMediator: BookShelfTabMediator? = null
    var isBrightnessListening = false
    var apiLevel = 0
    var readerHost: ReaderActivityHost? = null

    // Observer and Listeners
    val brightnessObserver: BrightnessObserver = BrightnessObserver(
        this,
        Handler(Looper.getMainLooper())
    )

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                // These pager positions must stay in the same order as the font name checks in
                // onViewCreated, which map the stored font back to a page.
                0 -> readerViewModel.updateFontName("times")
                1 -> readerViewModel.updateFontName("helvetica")
                2 -> readerViewModel.updateFontName("garamond")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(com.alrevik.ekitapyurdu.R.layout.fragment_ui_more_bottom_sheet, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backgroundOptionBlack = requireChild<RadioButton>(com.alrevik.ekitapyurdu.R.id.background_option_black)
        val backgroundOptionBrown = requireChild<RadioButton>(com.alrevik.ekitapyurdu.R.id.background_option_brown)
        val backgroundOptionWhite = requireChild<RadioButton>(com.alrevik.ekitapyurdu.R.id.background_option_white)
        val btnFontSizeDecrease = requireChild<ImageView>(com.alrevik.ekitapyurdu.R.id.btn_font_size_decrease)
        val btnFontSizeIncrease = requireChild<ImageView>(com.alrevik.ekitapyurdu.R.id.btn_font_size_increase)
        val fontSizeContainer = requireChild<LinearLayout>(com.alrevik.ekitapyurdu.R.id.font_size_container)
        val groupBrightnessSeekBar = requireChild<Group>(com.alrevik.ekitapyurdu.R.id.group_brightness_seek_bar)
        val imageMoreOptionsBrightless = requireChild<ImageView>(com.alrevik.ekitapyurdu.R.id.image_more_options_brightless)
        val imageMoreOptionsBrightness = requireChild<ImageView>(com.alrevik.ekitapyurdu.R.id.image_more_options_brightness)
        val lineSpaceOptionHigh = requireChild<MaterialRadioButton>(com.alrevik.ekitapyurdu.R.id.line_space_option_high)
        val lineSpaceOptionLow = requireChild<RadioButton>(com.alrevik.ekitapyurdu.R.id.line_space_option_low)
        val lineSpaceOptionMedium = requireChild<RadioButton>(com.alrevik.ekitapyurdu.R.id.line_space_option_medium)
        requireChild<RadioGroup>(com.alrevik.ekitapyurdu.R.id.radio_group_background_options)
        val radioGroupLineSpaceOptions = requireChild<RadioGroup>(com.alrevik.ekitapyurdu.R.id.radio_group_line_space_options)
        val seekBarMoreOptionsBrightness = requireChild<Slider>(com.alrevik.ekitapyurdu.R.id.seek_bar_more_options_brightness)
        val seekBarTvGivePermission = requireChild<TextView>(com.alrevik.ekitapyurdu.R.id.seek_bar_tv_give_permission)
        val tabLayoutFontName = requireChild<TabLayout>(com.alrevik.ekitapyurdu.R.id.tab_layout_font_name)
        val viewPagerFontName = requireChild<ViewPager2>(com.alrevik.ekitapyurdu.R.id.view_pager_font_name)

        // The layout root must be a CoordinatorLayout, or this cast throws.
        val rootView = view as CoordinatorLayout

        binding = HomeScreenBinding(
            rootView,
            backgroundOptionBlack,
            backgroundOptionBrown,
            backgroundOptionWhite,
            btnFontSizeDecrease,
            btnFontSizeIncrease,
            fontSizeContainer,
            groupBrightnessSeekBar,
            imageMoreOptionsBrightless,
            imageMoreOptionsBrightness,
            lineSpaceOptionHigh,
            lineSpaceOptionLow,
            lineSpaceOptionMedium,
            radioGroupLineSpaceOptions,
            seekBarMoreOptionsBrightness,
            seekBarTvGivePermission,
            tabLayoutFontName,
            viewPagerFontName
        )

        return rootView
    }

    override fun onDestroy() { super.onDestroy() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume. This runs before the binding is cleared, so the
        // observer cannot reach a view that has been released.
        requireContext().contentResolver.unregisterContentObserver(brightnessObserver)
        optionsAdapter = null
        // Detaching the mediator before the binding is dropped releases its hold on the tab layout
        // and pager of the destroyed view.
        tabMediator?.detach()
        tabMediator = null
        isBrightnessListening = false
        readerHost = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Below API 23 there is no runtime write-settings grant, so the slider is always shown
        // there. From API 23 on, it is shown only when the write-settings grant is present;
        // otherwise the prompt takes its place.
        val hasPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || Settings.System.canWrite(requireContext())
        // INVISIBLE, not GONE, keeps the space reserved, so the layout does not shift when the
        // grant changes between resumes.
        binding?.groupBrightnessSeekBar?.visibility = if (hasPermission) View.VISIBLE else View.INVISIBLE
        binding?.seekBarTvGivePermission?.visibility = if (hasPermission) View.INVISIBLE else View.VISIBLE

        val uri = Settings.System.getUriFor("screen_brightness")
        // Registered on every resume and unregistered only in onDestroyView, so the observer stays
        // registered while the sheet is paused.
        requireContext().contentResolver.registerContentObserver(uri, false, brightnessObserver)

        val orientation = requireActivity().resources.configuration
        // Constrains the sheet to 450 dp wide only in landscape when the screen is wider than
        // that; narrower landscape screens and portrait keep the default width. For example, a 400
        // dp wide landscape screen is left unchanged.
        if (orientation.orientation == Configuration.ORIENTATION_LANDSCAPE && orientation.screenWidthDp > 450) {
            dialog!!.window!!.setLayout(450.toPixels(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readerHost = requireActivity() as ReaderActivityHost

        // The observer is tied to the view lifecycle, so theme updates stop once the view is
        // destroyed.
        readerViewModel.themeState.observe(viewLifecycleOwner) { theme ->
            (theme as? Int)?.let { applyThemeMode(it) }
        }

        optionsAdapter = OptionsAdapter()
        (binding?.viewPagerFontName as? ViewPager2)?.adapter = optionsAdapter
        (binding?.viewPagerFontName as? ViewPager2)?.registerOnPageChangeCallback(pageChangeCallback)

        val tabLayout = binding?.tabLayoutFontName as? TabLayout
        val viewPager = binding?.viewPagerFontName as? ViewPager2

        // The mediator is built only when both views are present; otherwise no tab titles are
        // linked.
        tabMediator = if (tabLayout != null && viewPager != null) {
            BookShelfTabMediator(
                tabLayout, viewPager, TabTitleProvider(8)
            )
        } else {
            null
        }
        tabMediator?.attach()

        binding?.seekBarTvGivePermission?.setOnClickListener(OptionClickListener(this, 0))

        // The system brightness is read only when the app may write settings. The default of 0 is
        // used if the setting is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(requireContext())) {
            setSliderBrightness(Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0).toFloat())
        }

        (binding?.seekBarMoreOptionsBrightness as? Slider)?.addOnChangeListener(SliderChangeListener(this))

        // The stored theme is applied directly, so the sheet is coloured even before the LiveData
        // emits.
        applyThemeMode(AppInitializer.getUiMode(requireContext()))

        val fontSettings = AppInitializer.getFontSettings(requireContext())
        // This value later drives which font size buttons are enabled in updateBrightnessControls.
        apiLevel = fontSettings.fontSize

        updateBrightnessControls()

        val prefs = requireContext().applicationContext.getSharedPreferences(
            "epub_settings", Context.MODE_PRIVATE
        )
        val lineSpacing = prefs.getInt(
            "line_spacing", 140
        )

        // Only 120, 140 and 160 select a button. Any other stored value leaves all three
        // line-space options unchecked. 140 is also the default when nothing is stored.
        when (lineSpacing) {
            120 -> (binding?.lineSpaceOptionLow as? CompoundButton)?.isChecked = true
            140 -> (binding?.lineSpaceOptionMedium as? CompoundButton)?.isChecked = true
            160 -> (binding?.lineSpaceOptionHigh as? CompoundButton)?.isChecked = true
        }

        val fontName = fontSettings.fontName
        // Setting currentItem fires pageChangeCallback, so restoring the stored font also writes
        // that font name back through the view model. An unmatched name leaves the pager on its
        // first page.
        when {
            fontName.matchesName("times") -> (binding?.viewPagerFontName as? ViewPager2)?.currentItem = 0
            fontName.matchesName("helvetica") -> (binding?.viewPagerFontName as? ViewPager2)?.currentItem = 1
            fontName.matchesName("garamond") -> (binding?.viewPagerFontName as? ViewPager2)?.currentItem = 2
        }

        binding?.backgroundOptionWhite?.setOnClickListener(OptionClickListener(this, 1))
        binding?.backgroundOptionBrown?.setOnClickListener(OptionClickListener(this, 2))
        binding?.backgroundOptionBlack?.setOnClickListener(OptionClickListener(this, 3))
        binding?.btnFontSizeIncrease?.setOnClickListener(OptionClickListener(this, 4))
        binding?.btnFontSizeDecrease?.setOnClickListener(OptionClickListener(this, 5))
        (binding?.radioGroupLineSpaceOptions as? RadioGroup)?.setOnCheckedChangeListener(
            AddNoteCheckedChangeListener(this, 2)
        )
    }

    /**
     * The host is cast to ReaderActivity before its reader state is restored. This is skipped when
     * the view is already destroyed, because readerHost is null then.
     */
    override fun onDismiss(dialog: DialogInterface) {
        readerHost?.let {
            val activity = it as ReaderActivity
            activity.setOrientationLocked(false)
            activity.hideSystemUi()
            activity.hidePagingText()
        }
        detachSheet()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setOnShowListener(DialogShowListener())
        return dialog
    }

    /**
     * Modes 0 and 2 use light surfaces and mode 1 a dark one. Any other mode leaves the colours
     * unchanged.
     */
    fun applyThemeMode(mode: Int) {
        when (mode) {
            0 -> applyThemeColors(android.R.color.white, com.alrevik.ekitapyurdu.R.color.colorPrimaryOrange, com.alrevik.ekitapyurdu.R.color.colorPrimaryOrange, com.alrevik.ekitapyurdu.R.color.colorPrimaryOrange, com.alrevik.ekitapyurdu.R.color.colorAccentOrangeTransparent, android.R.color.black, true)
            1 -> applyThemeColors(com.alrevik.ekitapyurdu.R.color.colorPrimary, android.R.color.white, android.R.color.white, android.R.color.white, com.alrevik.ekitapyurdu.R.color.colorAccent, android.R.color.white, false)
            2 -> applyThemeColors(com.alrevik.ekitapyurdu.R.color.colorIsabelline, android.R.color.black, com.alrevik.ekitapyurdu.R.color.colorPrimary, com.alrevik.ekitapyurdu.R.color.colorPrimary, com.alrevik.ekitapyurdu.R.color.colorAccent, android.R.color.black, true)
        }
    }

    fun applyThemeColors(bgColor: Int, textColor: Int, thumbColor: Int, borderColor: Int, trailColor: Int, captionColor: Int, isColorTheme: Boolean) {
        val context = requireContext()
        val tintList = ColorStateList.valueOf(ContextCompat.getColor(context, textColor))
        val bgTintList = ColorStateList.valueOf(ContextCompat.getColor(context, bgColor))
        // The colours are resolved before this check, so an invalid colour id still throws even
        // after the view is gone.
        val binding = binding ?: return

        binding.root.backgroundTintList = bgTintList
        binding.imageMoreOptionsBrightless.imageTintList = tintList
        binding.imageMoreOptionsBrightness.imageTintList = tintList

        (binding.seekBarMoreOptionsBrightness as? Slider)?.apply {
            trackActiveTintList = ColorStateList.valueOf(ContextCompat.getColor(context, borderColor))
            thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(context, thumbColor))
            trackInactiveTintList = ColorStateList.valueOf(ContextCompat.getColor(context, trailColor))
        }

        // The first entry matches checked buttons and the second matches unchecked ones; the
        // colour arrays below follow that order.
        val stateList = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        if (isColorTheme) {
            // The tint is cleared so the white drawable is not recoloured by a tint set earlier.
            binding.fontSizeContainer.backgroundTintList = null
            binding.fontSizeContainer.background = DrawableLoader.getDrawable(context, com.alrevik.ekitapyurdu.R.drawable.layout_radio_button_white)
            val colorList = intArrayOf(ContextCompat.getColor(context, com.alrevik.ekitapyurdu.R.color.colorPrimaryOrange), ContextCompat.getColor(context, android.R.color.darker_gray))
            binding.lineSpaceOptionHigh.backgroundTintList = ColorStateList(stateList, colorList)
            binding.lineSpaceOptionMedium.backgroundTintList = ColorStateList(stateList, colorList)
            binding.lineSpaceOptionLow.backgroundTintList = ColorStateList(stateList, colorList)
        } else {
            binding.fontSizeContainer.background = DrawableLoader.getDrawable(context, com.alrevik.ekitapyurdu.R.drawable.layout_radio_button_black)
            val colorList = intArrayOf(Color.WHITE, Color.DKGRAY)
            binding.lineSpaceOptionHigh.backgroundTintList = ColorStateList(stateList, colorList)
            binding.lineSpaceOptionMedium.backgroundTintList = ColorStateList(stateList, colorList)
            binding.lineSpaceOptionLow.backgroundTintList = ColorStateList(stateList, colorList)
        }

        val tintListB = ColorStateList.valueOf(ContextCompat.getColor(context, captionColor))
        binding.btnFontSizeIncrease.imageTintList = tintListB
        binding.btnFontSizeDecrease.imageTintList = tintListB

        (binding.tabLayoutFontName as? TabLayout)?.apply {
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, textColor))
            backgroundTintList = bgTintList
        }

        // The adapter caches its colours, so the pages are refreshed explicitly after the change.
        optionsAdapter?.apply {
            this.textColor = textColor
            backgroundColor = bgColor
            refreshColors()
        }
    }

    fun updateBrightnessControls() {
        when {
            // apiLevel holds the stored font size here, not an Android API level. At 28 or more,
            // only decreasing is allowed. At 22 or less, only increasing is allowed. Any value in
            // between enables both buttons.
            apiLevel >= 28 -> { binding?.btnFontSizeIncrease?.isEnabled = false; binding?.btnFontSizeDecrease?.isEnabled = true }
            apiLevel <= 22 -> { binding?.btnFontSizeIncrease?.isEnabled = true; binding?.btnFontSizeDecrease?.isEnabled = false }
            else -> { binding?.btnFontSizeIncrease?.isEnabled = true; binding?.btnFontSizeDecrease?.isEnabled = true }
        }
    }

    fun setSliderBrightness(value: Float) {
        // With no slider present, the ceiling falls back to 0.
        val maxValue = (binding?.seekBarMoreOptionsBrightness as? Slider)?.valueTo ?: 0f
        // Values above the slider's valueTo are clamped to it. Assigning a value outside the range
        // would make the Slider throw. For example, a reading of 255 against a valueTo of 100 sets
        // the slider to 100.
        val targetValue = if (value > maxValue) (binding?.seekBarMoreOptionsBrightness as? Slider)?.valueTo ?: 0f else value
        (binding?.seekBarMoreOptionsBrightness as? Slider)?.value = targetValue
    }
}
