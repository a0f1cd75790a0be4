/*
 * Acts as a FilenameFilter only for its side effect: each .epub name without "temp" anywhere in it
 * adds that file's length to the shared LongRef, and every name is accepted.
 */
package app.datatasks

import java.io.File
import java.io.FilenameFilter
import kotlin.jvm.internal.Ref

class EpubSizeCounter(private val total: Ref.LongRef, private val directory: File) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        if (name.endsWith(".epub") && !name.contains("temp")) {
            val file = File(directory.toString() + "/" + name)
            total.element += file.length()
        }
        return true
    }
}
