/*
 * Each method applies one reader setting in the host.
 */
package sheet

/** The reader's settings sheet (UiMoreBottomSheetFragment) hands its choices to the activity through this. */
interface ReaderSettingsListener {
    fun changeColorTheme(colorTheme: Int)

    /**
     * The Boolean tells the caller whether the size was accepted.
     */
    fun changeFontSize(fontSizeLevel: Int): Boolean

    fun changeLineSpacing(lineSpacing: Int)

    fun setFontFamily(fontFamily: String)
}
