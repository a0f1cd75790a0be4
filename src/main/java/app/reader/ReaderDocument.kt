/*
 * Reads a book's EPUB metadata through the decryptor it is given. open records where the book
 * lives and the helpers it was handed, follows META-INF/container.xml to the package (OPF)
 * document, and copies the Dublin Core title, subject and publisher, a fixed-layout flag and the
 * spine length into fields. Until open has run, these fields keep their defaults (empty strings,
 * false and 0), and book resolves only once baseDirectory and fileName are set.
 */
package app.reader

import android.content.Context
import decryption.EpubDecryptor
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * A downloaded book's EPUB, opened through its loader to read what the bookshelf stores of it: the
 * package document's title, subject, publisher, fixed layout and spine length.
 */
class ReaderDocument(val context: Context) {
    var fileName: String = ""
    var baseDirectory: String = ""
    var loader: EpubDecryptor? = null
    var readerSettings: Any? = null
    var readerListener: Any? = null
    var title: String = ""
    var subject: String = ""
    var publisher: String = ""
    var isFixedLayout: Boolean = false
    var spineSize: Int = 0

    /** The EPUB file this document reads. */
    val book: File
        get() = File(baseDirectory, fileName)

    /**
     * The first rootfile element wins, so a container that lists several renditions yields the
     * first one's metadata.
     */
    fun open(fileName: String, baseDirectory: String, loader: EpubDecryptor, settings: Any?, listener: Any?) {
        this.fileName = fileName
        this.baseDirectory = baseDirectory
        this.loader = loader
        readerSettings = settings
        readerListener = listener
        val container = parse(loader.read("META-INF/container.xml"))
        val opfPath = (container.getElementsByTagNameNS("*", "rootfile").item(0) as Element).getAttribute("full-path")
        val opf = parse(loader.read(opfPath))
        title = text(opf, "title")
        subject = text(opf, "subject")
        publisher = text(opf, "publisher")
        val metas = opf.getElementsByTagNameNS("*", "meta")
        // Either marking counts: an EPUB 3 meta with property rendition:layout and text
        // pre-paginated, or an older meta with name fixed-layout and content true.
        isFixedLayout = (0 until metas.length).map { metas.item(it) as Element }.any {
            (it.getAttribute("property") == "rendition:layout" && it.textContent.trim() == "pre-paginated") ||
                (it.getAttribute("name") == "fixed-layout" && it.getAttribute("content") == "true")
        }
        spineSize = opf.getElementsByTagNameNS("*", "itemref").length
    }

    /**
     * Namespace awareness is required, or the getElementsByTagNameNS lookups in open and text
     * would find no elements.
     */
    private fun parse(bytes: ByteArray): Document =
        DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(bytes.inputStream())

    /**
     * Only the first matching Dublin Core element is read, and a missing one gives an empty
     * string.
     */
    private fun text(doc: Document, name: String): String =
        doc.getElementsByTagNameNS("http://purl.org/dc/elements/1.1/", name).item(0)?.textContent?.trim() ?: ""
}
