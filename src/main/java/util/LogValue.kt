/*
 * Writes "name: value" at debug level under the tag logValue; a null value prints as "null".
 */
package util

import android.util.Log

/** Debug log of a named value (the reader logs the page text it stores). */
fun logValue(name: String, value: Any?) {
    Log.d("logValue", "$name: $value")
}
