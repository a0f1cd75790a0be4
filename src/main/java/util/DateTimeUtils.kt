/*
 * Stamps the current time in the device's default time zone. Locale.ENGLISH keeps ASCII digits
 * whatever the device language.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date stamps in the form the app stores and sends ("yyyy.MM.dd HH:mm:ss", English digits). */
object DateTimeUtils {
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(Date())
}
