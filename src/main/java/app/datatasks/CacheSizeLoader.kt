/*
 * Adds up the .epub files in the cache directory through EpubSizeCounter and posts a readable size
 * to settingsLive. If the path is not a directory, nothing is posted.
 */
package app.datatasks

import app.goal.ui.AppConfig
import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel
import java.io.File
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlin.math.log10
import kotlin.math.pow

fun loadCacheSize(it: SettingsViewModel) {
    val file = File(GoalCacheState.cacheDirPath)
    val total = Ref.LongRef()
    if (file.isDirectory) {
        file.list(EpubSizeCounter(total, file))
        it.settingsLive.postValue(run {
            // This also keeps log10 from being called with 0.
            if (total.element <= 0)
                return@run "0"

            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // Example: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, which truncates to 1, so
            // 1536/1024 = 1.5 and the text is "1.5 kB".
            val digitGroups = (log10(total.element.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(
                total.element / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        })
    }
}
