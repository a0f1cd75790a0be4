/*
 * Maps each content path to an open zip and an entry name, then answers stream, size and existence
 * queries from that entry. Opened archives are cached by file path in archives, guarded by this
 * object's monitor, until destroy closes them.
 */
package epub.content

import app.bridge.ReaderBookProvider
import app.reader.ContentProvider
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * The reader's book content provider: the engine's local content server asks it for the files of
 * the open book by content path, `<baseDirectory>/<bookName>/<path in the EPUB>`, and it serves
 * them from the downloaded EPUB, `<baseDirectory>/<bookName>.epub` or, in the DRM layout,
 * `<baseDirectory>/<bookName>/<bookName>.epub`.
 *
 * bookId and deviceId name the book and this installation for the book's protection; the cipher
 * is not part of this code, so a book that cannot be opened as an EPUB is reported once to
 * errorHandlerLicence (which closes the reader) and nothing is served for it.
 */
class EpubResourceLoader : ContentProvider {
    var bookId: String = ""
    var deviceId: String = ""
    var errorHandlerLicence: ((Throwable) -> Unit)? = null

    /** The open book as the reader view has parsed it. */
    var bookSource: ReaderBookProvider? = null

    private val archives = HashMap<String, ZipFile?>()

    /** The file's bytes, or null when the book or the file is not there. */
    fun getInputStream(contentPath: String): InputStream? {
        val (zip, entryName) = locate(contentPath) ?: return null
        val entry = zip.getEntry(entryName) ?: return null
        return zip.getInputStream(entry)
    }

    /** The file's size in bytes, or -1 when it is not there. */
    fun getLength(contentPath: String): Long {
        val (zip, entryName) = locate(contentPath) ?: return -1L
        return zip.getEntry(entryName)?.size ?: -1L
    }

    fun isExists(contentPath: String): Boolean = getLength(contentPath) >= 0L

    /** Closes the open archives; the reader calls this when the book is closed. */
    @Synchronized
    fun destroy() {
        // Each close runs in runCatching so one failing archive does not stop the others from
        // closing.
        archives.values.forEach { runCatching { it?.close() } }
        archives.clear()
    }

    /** Splits a content path into the book's archive and the entry name inside it. */
    @Synchronized
    private fun locate(contentPath: String): Pair<ZipFile, String>? {
        // Backslashes become slashes and any query or fragment is cut off, so a/b.xhtml?x#y
        // resolves like a/b.xhtml.
        val path = contentPath.replace('\\', '/').substringBefore('?').substringBefore('#')
        // The book folder is the last path segment that has an EPUB beside it or inside it.
        var slash = path.indexOf('/', 1)
        while (slash != -1) {
            val bookDir = path.substring(0, slash)
            val entryName = java.net.URLDecoder.decode(path.substring(slash + 1), "UTF-8")
            val bookName = bookDir.substringAfterLast('/')
            val candidates = listOf(File("$bookDir.epub"), File(bookDir, "$bookName.epub"))
            val epub = candidates.firstOrNull { it.isFile }
            if (epub != null) {
                // When the archive cannot be opened, locate stops with null rather than trying
                // longer prefixes.
                val zip = archives.getOrPut(epub.path) { open(epub) } ?: return null
                return zip to entryName
            }
            slash = path.indexOf('/', slash + 1)
        }
        return null
    }

    private fun open(epub: File): ZipFile? =
        try {
            ZipFile(epub)
        } catch (e: Exception) {
            errorHandlerLicence?.invoke(e)
            null
        }
}
