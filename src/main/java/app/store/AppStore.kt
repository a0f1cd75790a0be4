/*
 * Keeps the app's persisted user state in one SharedPreferences file, storing the access and
 * refresh tokens through the cipher's encrypt and the user id through its b, and reading all three
 * back through its a. The preferences and cipher sit in companion fields shared by every instance,
 * and initialize must succeed before any accessor that calls ensureInitialized, or that accessor
 * throws. getAppRect reads the window bounds by reflection, then uses getNavigationBarHeight,
 * getRealSize and the display cutout to grow them back to the real screen edges. isValidUtf8, with
 * incompleteStateFor for cut-off tails, checks a byte range for well-formed UTF-8.
 */
package app.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.Display
import android.view.DisplayCutout
import app.reader.MediaOverlayListener
import android.webkit.CookieManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.alrevik.ekitapyurdu.network.model.SettingResponse
import io.sentry.Sentry
import io.sentry.SentryLevel
import j9.TokenDecryptor
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

// The R8-merged library interfaces (Sentry logger and executor, Glide transcoder …) are not in this
// build: their members below stay as plain methods; only the app's MediaOverlayListener remains.
class AppStore() : MediaOverlayListener {
    /**
     * With no throwable, p passes the message and arguments straight to h; otherwise it renders
     * the throwable's stack trace into a string next to the formatted message.
     */
    fun p(level: SentryLevel?, e: Throwable?, message: String, vararg args: Any?) {

        if (e == null) {
            h(level, message, *args);
        } else {
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            // The message is formatted but not written anywhere
            String.format("%s: %s \n %s\n%s", level, String.format(message, *args), e.toString(), writer.toString());
        }

    }

    fun e(first: Long) {

    }

    /**
     * Unlike p, q formats message with the throwable's toString as its only argument, so a %s in
     * message receives the exception text.
     */
    fun q(level: SentryLevel, message: String, e: Throwable?) {
        if (e == null) {
            h(level, message);
        } else {
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            // The message is formatted but not written anywhere
            String.format("%s: %s\n%s", level, String.format(message, e.toString()), writer.toString());
        }
    }

    fun d(first: String, second: String?): String? {
        return null
    }


    fun l(runnable: Runnable?): Future<*> {
        return FutureTask<Any?> { null }
    }

    fun c() {

    }

    fun g(event: Any?) {
    }

    fun j() {

    }

    /**
     * Reports every level as enabled, null included.
     */
    fun m(level: SentryLevel?): Boolean {
        return true;
    }

    fun h(level: SentryLevel?, message: String, vararg args: Any?) {
        // The message is formatted but not written anywhere
        String.format("%s: %s", level, String.format(message, *args));
    }

    fun n(task: Any?): Future<*> {
        return FutureTask<Any?> { null }
    }

    fun i(value: Any): Any {
        return value.toString()
    }

    /**
     * Hands back the first resource unchanged; the options are never read.
     */
    fun f(first: Resource<*>, second: Options): Resource<*> {
        return first
    }

    fun b(): Any {
        // Firebase measurement's flag value (R8-merged here); that library is not in this build.
        throw UnsupportedOperationException("measurement flags are not in this build")
    }

    fun submit(runnable: Runnable?): Future<*> {
        return FutureTask<Any?> { null }
    }

    fun a(): Boolean {
        return true
    }

    /**
     * The index is ignored; this builds the same empty instance as the no-argument constructor.
     */
    constructor (index: Int) : this() {

    }

    /**
     * The owner is ignored, as the index is in the constructor above.
     */
    constructor(owner: Any?) : this() {
    }

    /**
     * Opens the preferences and the cipher once; returns false if that fails.
     */
    fun initialize(context: Context): Boolean {
        // Locking this instance makes the null check and the assignments one step for callers that
        // share it; a later call after success finds preferences set and returns true without
        // reopening anything.
        synchronized(this) {
            return try {
                if (preferences == null) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
                    preferences = context.getSharedPreferences(
                        "epub_storage",
                        0
                    )
                    cipher = TokenDecryptor(context)
                    // tokenDecryptor is set to the same object, so both names point at one cipher.
                    tokenDecryptor = cipher
                }
                true
            } catch ( e: Throwable) {
                // Any failure, including one thrown by the TokenDecryptor constructor, is reported
                // to Sentry and turned into false rather than rethrown.
                Sentry.captureException(e)
                false
            }
        }
    }

    companion object {
        /**
         * Volatile so a value written inside initialize's lock is seen by the companion readers,
         * which take no lock.
         */
        @JvmField
        @Volatile
        var preferences: SharedPreferences? = null

        @JvmField
        @Volatile
        var cipher: TokenDecryptor? = null

        const val mode: Int = 0

        /**
         * Eleven separate instances follow; AppStore has no instance fields, so all of them read
         * and write the same companion preferences and cipher.
         */
        @JvmField
        val primaryInstance: AppStore = AppStore()

        @JvmField
        val secondaryInstance: AppStore = AppStore()

        @JvmField
        val tertiaryInstance: AppStore = AppStore()

        @JvmField
        val quaternaryInstance: AppStore = AppStore()

        @JvmField
        val quinaryInstance: AppStore = AppStore()

        @JvmField
        val senaryInstance: AppStore = AppStore()

        @JvmField
        val septenaryInstance: AppStore = AppStore()

        @JvmField
        val octonaryInstance: AppStore = AppStore()

        @JvmField
        val nonaryInstance: AppStore = AppStore()

        @JvmField
        val denaryInstance: AppStore = AppStore()

        @JvmField
        val undenaryInstance: AppStore = AppStore()

        @JvmStatic
        fun ensureInitialized() {
            // Either field missing makes each accessor that calls this fail with a plain Exception
            // before it reaches its !!, so initialize must have returned true first.
            if (preferences == null || cipher == null) {
                throw Exception("StoreUtils has not initilaized")
            }
        }

        // Other names callers give the cipher and the preferences (one store: StoreUtils = AppStore).
        @JvmField
        @Volatile
        var tokenDecryptor: TokenDecryptor? = null
        /**
         * Each of these getters reads the companion field on every access, so it reflects a later
         * initialize rather than a snapshot.
         */
        val decryptor get() = cipher
        val storage get() = cipher
        val secondaryPreferences get() = cipher
        val securePreferences get() = cipher
        val editor get() = cipher
        val masterKey get() = preferences

        /** The store called as an object: opens it through one shared instance. */
        fun initialize(context: Context): Boolean = denaryInstance.initialize(context)

        @JvmStatic
        fun checkInitialized() = ensureInitialized()

        @JvmStatic
        @JvmOverloads
        fun getString(key: String, default: String = ""): String {
            ensureInitialized()
            // Java callers also get a one-argument overload defaulting to an empty string; a
            // stored null falls back to default as well.
            return preferences!!.getString(key, default) ?: default
        }

        @JvmStatic
        fun getInt(key: String, default: Int): Int {
            ensureInitialized()
            return preferences!!.getInt(key, default)
        }

        @JvmStatic
        @JvmOverloads
        fun getBoolean(key: String, default: Boolean = false): Boolean {
            ensureInitialized()
            return preferences!!.getBoolean(key, default)
        }

        /** Tokens are stored encrypted, as getAccessToken and getRefreshToken read them. */
        @JvmStatic
        fun setAccessToken(token: String) {
            ensureInitialized()
            // apply writes to disk in the background but updates the in-memory map at once, so a
            // getAccessToken right after already sees the new value.
            preferences!!.edit().putString("access_token", cipher!!.encrypt(token)).apply()
        }

        @JvmStatic
        fun setRefreshToken(token: String) {
            ensureInitialized()
            preferences!!.edit().putString("refresh_token", cipher!!.encrypt(token)).apply()
        }

        @JvmStatic
        fun saveCustomerId(customerId: Int) {
            ensureInitialized()
            // No method of AppStore reads customer_id back.
            preferences!!.edit().putInt("customer_id", customerId).apply()
        }

        @JvmStatic
        fun saveRoleId(roleId: Int) {
            ensureInitialized()
            preferences!!.edit().putInt("role_id", roleId).apply()
        }

        @JvmStatic
        fun getRoleId(): Int {
            ensureInitialized()
            // Yields -1 when no role was saved, the same value clearRoleId writes.
            return preferences!!.getInt("role_id", -1)
        }

        /** As at logout: a role id of -1 stands for none. */
        @JvmStatic
        fun clearRoleId() = saveRoleId(-1)

        @JvmStatic
        fun storeTimestamp(timestamp: String) {
            ensureInitialized()
            // Stored as given and unencrypted; getTimestamp returns it unchanged.
            preferences!!.edit().putString("timestamp", timestamp).apply()
        }

        @JvmStatic
        fun clearCookies() {
            // Does not call ensureInitialized, so it works before initialize; passing null means
            // no callback reports the outcome.
            CookieManager.getInstance().removeAllCookies(null)
        }

        @SuppressLint("ApplySharedPref")
        @JvmStatic
        fun clearAccessToken() {
            ensureInitialized()
            val prefs = preferences
            if (prefs != null) {
                val editor = prefs.edit()
                editor.remove("access_token")
                editor.apply()
            }
        }

        @JvmStatic
        fun getAccessToken(): String {
            ensureInitialized()
            // An absent or empty value yields an empty string without touching the cipher; only a
            // non-empty stored value goes through cipher.a.
            val tokenString = preferences?.getString(
                "access_token",
                ""
            ) ?: ""
            var token = ""
            if (tokenString.isNotEmpty()) {
                token = cipher!!.a(tokenString)
            }
            return token
        }

        @SuppressLint("ApplySharedPref")
        @JvmStatic
        fun clearRefreshToken() {
            ensureInitialized()
            val editor = preferences!!.edit()
            editor.remove("refresh_token")
            editor.apply()
        }

        @JvmStatic
        fun getRefreshToken(): String {
            ensureInitialized()
            // Same flow as getAccessToken, but a missing preferences object fails at !! instead of
            // giving an empty string.
            val tokenString = preferences!!.getString(
                "refresh_token",
                ""
            ) ?: ""
            var token = ""
            if (tokenString.isNotEmpty()) {
                token = cipher!!.a(tokenString)
            }
            return token
        }

        @JvmStatic
        fun getTimestamp(): String {
            ensureInitialized()
            // With no stored timestamp, the current time in the yyyy.MM.dd HH:mm:ss pattern,
            // English locale, is returned but not saved, so successive calls give different
            // values; the elvis branch builds the same string if getString returns null.
            return preferences!!.getString(
                "timestamp",
                SimpleDateFormat(
                    "yyyy.MM.dd HH:mm:ss",
                    Locale.ENGLISH
                ).format(
                    Date()
                )
            ) ?: SimpleDateFormat(
                "yyyy.MM.dd HH:mm:ss",
                Locale.ENGLISH
            ).format(
                Date()
            )
        }

        @JvmStatic
        fun isDarkMode(): Boolean {
            ensureInitialized()
            // None of the setters here writes dark_mode, so this stays false unless something else
            // stores it.
            return preferences!!.getBoolean("dark_mode", false)
        }

        @SuppressLint("ApplySharedPref")
        @JvmStatic
        fun saveUserId(userId: String?) {
            ensureInitialized()
            val editor = preferences!!.edit()
            // The id is passed through cipher.b before being stored under user_id2; a null userId
            // is handed to b as is.
            editor.putString("user_id2", cipher!!.b(userId))
            editor.apply()
        }

        @JvmStatic
        fun getUserId(): String {
            ensureInitialized()
            val idString = preferences?.getString(
                "user_id2",
                ""
            )
            var id = ""
            // Unlike the token getters, an empty stored value is still passed to cipher.a; with no
            // cipher the result is an empty string.
            if (idString != null) {
                cipher?.let { myCipher ->
                    id = myCipher.a(idString)
                }
            }
            return id
        }

        @JvmStatic
        fun saveUserMail(mail: String) {
            ensureInitialized()
            val editor = preferences!!.edit()
            // Stored in plain text, unlike the tokens and the user id.
            editor.putString("user_mail", mail)
            editor.apply()
        }

        @JvmStatic
        fun getUserMail(): String {
            ensureInitialized()
            return preferences!!.getString("user_mail", "") ?: ""
        }

        @JvmStatic
        fun hideReminderNotification() {
            ensureInitialized()
            // Only sets the flag to true; no method here clears it.
            preferences!!.edit().putBoolean(
                "user_close_reminder_notification",
                true
            ).apply()
        }

        @JvmStatic
        fun saveSettings(response: SettingResponse?) {
            ensureInitialized()
            val editor = preferences!!.edit()
            // response must be non-null or !! throws; each optional setting is written only when
            // present, so an absent one keeps its earlier stored value.
            if (response!!.backgroundOption != null) editor.putInt(
                "user_background_option",
                (response.backgroundOption!!).toInt()
            )
            if (response.fontName != null) editor.putString(
                "user_font_name",
                response.fontName
            )
            if (response.fontSize != null) editor.putInt(
                "user_font_size",
                (response.fontSize!!).toInt()
            )
            if (response.transitionType != null) editor.putInt(
                "user_transition_type", (
                        response.transitionType!!
                        ).toInt()
            )
            // closeNotification is written on every call, overwriting any earlier value.
            editor.putBoolean(
                "user_close_notification",
                response.closeNotification
            )
            // All edits go out in one apply, so the settings change together.
            editor.apply()
        }

        @SuppressLint("ApplySharedPref")
        @JvmStatic
        fun clearBookLastRead() {
            ensureInitialized()
            val editor = preferences!!.edit()
            // Stores false instead of removing the key, so readers see an explicit false.
            editor.putBoolean("book_last_read", false)
            editor.apply()
        }

        /**
         * Returns true if the bytes in this range are a valid UTF-8 encoded sequence of bytes.
         *
         * Fails on surrogate code points U+D800..U+DFFF
         */
        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, position: Int, end: Int): Boolean {
            // Optimized code path for ASCII
            var i: Int = position;
            while (i < end && bytes[i] >= 0) {
                i++;
            }
            // Bytes are signed here: -62 is 0xC2, -65 is 0xBF, -32 is 0xE0 and -16 is 0xF0, so
            // byte0 < -32 marks a two-byte lead and byte0 < -16 a three-byte lead.
            var byte0: Int;
            while (i < end) {
                if ((bytes[i++].toInt().also { byte0 = it }) >= 0) {
                    continue;
                } else if (byte0 < -32) {
                    // byte0 is negative here, so a lone two-byte lead at the end makes the result
                    // false.
                    if (i >= end) {
                        return byte0 == 0;
                    } else if (byte0 >= -62 && bytes[i++].toInt() <= -65) {
                        continue;
                    } else {
                        return false;
                    }
                } else if (byte0 < -16) {
                    // Fewer than two bytes are left; incompleteStateFor never returns 0, so a
                    // cut-off sequence yields false.
                    if (i >= end - 1) {
                        return incompleteStateFor(bytes, i, end) == 0;
                    } else {
                        val byte1: Int = bytes[i++].toInt();
                        // After 0xE0 the second byte must be at least -96 (0xA0) to rule out
                        // overlong forms; after 0xED (-19) it must be below -96 to rule out
                        // surrogates, so ED A0 80 fails.
                        if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96) && (byte0 != -19 || byte1 < -96) && bytes[i++].toInt() /* byte2 */ <= -65) {
                            continue;
                        } else {
                            return false;
                        }
                    }
                } else {
                    if ((i >= end - 2)) {
                        return incompleteStateFor(bytes, i, end) == 0;
                    } else {
                        val byte1: Int = bytes[i++].toInt();
                        // The shift test rejects overlong forms and code points above U+10FFFF: F0
                        // 90 (-16, -112) gives (0 + 0) shr 30 = 0 and passes, F0 80 gives (0 - 16)
                        // shr 30 = -1 and fails, and F4 90 gives 0x40000000 shr 30 = 1 and fails.
                        if (byte1 <= -65 && (byte0 shl 28) + (byte1 + 112) shr 30 == 0 && bytes[i++].toInt() /*byte2*/ <= -65 && bytes[i++].toInt() /*byte3 */ <= -65) {
                            continue;
                        } else {
                            return false;
                        }
                    }
                }
            }
            // Reaching here means every sequence was complete, so an empty range (position == end)
            // counts as valid.
            return true;
        }

        // protobuf's Utf8.incompleteStateFor (R8 named it q1_2.a): the state of an incomplete
        // tail, -1 when malformed; never 0.
        private fun incompleteStateFor(bytes: ByteArray, index: Int, limit: Int): Int {
            // index points just past the lead byte, so bytes[index - 1] is the lead and limit -
            // index counts the continuation bytes present.
            val byte1 = bytes[index - 1].toInt()
            return when (limit - index) {
                // Leads above -12 (0xF4) give -1; otherwise the lead itself, always negative, is
                // the state.
                0 -> if (byte1 > -12) -1 else byte1
                1 -> {
                    val byte2 = bytes[index].toInt()
                    // The state packs the lead into the low byte and each continuation byte eight
                    // bits higher, so the lead's nonzero low byte keeps the result from being 0.
                    if (byte1 > -12 || byte2 > -65) -1 else byte1 xor (byte2 shl 8)
                }
                2 -> {
                    val byte2 = bytes[index].toInt()
                    val byte3 = bytes[index + 1].toInt()
                    if (byte1 > -12 || byte2 > -65 || byte3 > -65) -1
                    else byte1 xor (byte2 shl 8) xor (byte3 shl 16)
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun getAppRect(activity: Activity): Rect {
            val appRect = Rect()
            val config = activity.resources.configuration
            // try to get the app bounds from WindowConfiguration
            try {
                // windowConfiguration and its getBounds and getAppBounds are hidden platform
                // members reached by reflection; if any of them is missing, the catch falls back
                // to the display's rect size.
                val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfiguration.isAccessible = true
                val windowConfigurationInstance = windowConfiguration[config]
                // getBounds is read in multi-window mode and getAppBounds otherwise.
                if (activity.isInMultiWindowMode) {
                    val getBounds = windowConfigurationInstance.javaClass.getDeclaredMethod("getBounds")
                    val rect = getBounds.invoke(windowConfigurationInstance) as Rect
                    appRect[rect.left, rect.top, rect.right] = rect.bottom
                } else {
                    val getAppBounds = windowConfigurationInstance.javaClass.getDeclaredMethod("getAppBounds")
                    val rect = getAppBounds.invoke(windowConfigurationInstance) as Rect
                    appRect[rect.left, rect.top, rect.right] = rect.bottom
                }
            } catch (e: ReflectiveOperationException) {
                // getRectSize gives the area available to the app, which can be smaller than the
                // real display size.
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(appRect)
            }
            val display = activity.windowManager.defaultDisplay
            var realSize = Point()
            realSize = getRealSize(
                display
            );
            // The add-backs run only in full-screen mode; in multi-window mode the rect is
            // returned as read.
            if (!activity.isInMultiWindowMode) {
                // try to add back the area occupied by the navigation bar
                val navigationBarHeight =
                    getNavigationBarHeight(activity)
                // With a 120 px bar, a bottom of 2280 and a real height of 2400, 2280 + 120 ==
                // 2400, so bottom becomes 2400; a right-side bar is matched the same way on x, and
                // a left one by moving left to 0.
                if (appRect.bottom + navigationBarHeight == realSize.y) {
                    appRect.bottom += navigationBarHeight
                } else if (appRect.right + navigationBarHeight == realSize.x) {
                    appRect.right += navigationBarHeight
                } else if (appRect.left == navigationBarHeight) {
                    appRect.left = 0
                }
                // try to add back the display cutout insets
                if ((appRect.width() < realSize.x || appRect.height() < realSize.y)
                    && !activity.isInMultiWindowMode
                ) {
                    var displayCutout: DisplayCutout? = null
                    try {
                        // DisplayInfo and Display.getDisplayInfo are hidden and reached by
                        // reflection; on failure displayCutout stays null and the cutout step is
                        // skipped.
                        val displayInfoClass = Class.forName("android.view.DisplayInfo")
                        val displayInfoConstructor = displayInfoClass.getConstructor()
                        displayInfoConstructor.isAccessible = true
                        val displayInfo = displayInfoConstructor.newInstance()
                        val getDisplayInfo = display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                        getDisplayInfo.isAccessible = true
                        getDisplayInfo.invoke(display, displayInfo)
                        val displayCutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                        displayCutoutField.isAccessible = true
                        displayCutout = displayCutoutField[displayInfo] as? DisplayCutout
                    } catch (e: ReflectiveOperationException) {
                        // ignore
                    }
                    if (displayCutout != null) {
                        // Each edge is widened only when its gap to the display edge equals that
                        // side's safe inset exactly; a top of 80 with safeInsetTop 80 becomes 0.
                        if (appRect.left == displayCutout.safeInsetLeft) {
                            appRect.left = 0
                        }
                        if (realSize.x - appRect.right == displayCutout.safeInsetRight) {
                            appRect.right += displayCutout.safeInsetRight
                        }
                        if (appRect.top == displayCutout.safeInsetTop) {
                            appRect.top = 0
                        }
                        if (realSize.y - appRect.bottom == displayCutout.safeInsetBottom) {
                            appRect.bottom += displayCutout.safeInsetBottom
                        }
                    }
                }
            }
            return appRect
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            // Looks up the platform's navigation_bar_height dimension by name; an id of 0 means
            // not found and gives 0, and the size is returned whether or not a bar is shown.
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) {
                resources.getDimensionPixelSize(id)
            } else {
                0
            }
        }

        @JvmStatic
        fun getRealSize(display: Display): Point {
            val point = Point()
            // getRealSize includes system decorations such as the navigation bar, unlike the
            // getRectSize fallback above.
            display.getRealSize(point)
            return point
        }
    }
}
