/*
 * Reads one entry of the book per call: it opens the zip, refuses entries that encryption.xml
 * names, and copies the entry into memory in 8 KB chunks while reporting progress. The zip is
 * reopened and encryption.xml re-parsed on every read.
 */
package decryption

import io.sentry.hints.DecryptionHints
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The loader a ReaderDocument opens a downloaded book through: it reads the entries of the book's
 * EPUB (a zip), reporting each read's progress in percent. Resources that META-INF/encryption.xml
 * lists (EncryptedData/CipherData/CipherReference URI, as app.reader.EpubParser.parseEncryption
 * reads them) are refused: their key, bound to bookId and deviceId, is made by no code of the app.
 */
class EpubDecryptor {
    var progressListener: ((Int) -> Unit)? = null
    var book: File? = null
    var hints: DecryptionHints? = null
    var bookId: String = ""
    var deviceId: String = ""

    /** The bytes of one entry of the book, by its path inside the EPUB. */
    fun read(entryName: String): ByteArray {
        // book must be set before any read; without it the call throws IllegalStateException.
        val file = book ?: throw IllegalStateException("No book to read")
        ZipFile(file).use { zip ->
            if (entryName in encryptedEntries(zip)) {
                throw UnsupportedOperationException("$entryName of book $bookId is encrypted")
            }
            // An entry absent from the archive throws IllegalArgumentException naming the entry
            // and the file.
            val entry = zip.getEntry(entryName) ?: throw IllegalArgumentException("No $entryName in ${file.name}")
            val out = ByteArrayOutputStream()
            zip.getInputStream(entry).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read >= 0) {
                    out.write(buffer, 0, read)
                    // The Long multiply keeps large entries from overflowing: for a 20000-byte
                    // entry, 8192 bytes read gives 40, 16384 gives 81 and 20000 gives 100. A size
                    // of 0 or an unknown size (-1) sends no progress.
                    if (entry.size > 0) progressListener?.invoke((out.size() * 100L / entry.size).toInt())
                    read = input.read(buffer)
                }
            }
            return out.toByteArray()
        }
    }

    /** The entry paths encryption.xml names (CipherReference URIs are relative to the EPUB's root). */
    private fun encryptedEntries(zip: ZipFile): Set<String> {
        val entry = zip.getEntry("META-INF/encryption.xml") ?: return emptySet()
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val doc = zip.getInputStream(entry).use { factory.newDocumentBuilder().parse(it) }
        val refs = doc.getElementsByTagNameNS("*", "CipherReference")
        // Empty URI attributes are dropped, and percent-escapes are decoded so the paths compare
        // with zip entry names, e.g. a%20b.xhtml becomes a b.xhtml.
        return (0 until refs.length).mapNotNull { (refs.item(it) as org.w3c.dom.Element).getAttribute("URI").ifEmpty { null } }
            .map { java.net.URLDecoder.decode(it, "UTF-8") }.toSet()
    }
}
