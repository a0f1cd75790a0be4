/*
 * Writes a small unpacked EPUB into a temporary folder and runs EpubParser over it under
 * Robolectric. write creates each file with its parent folders. parse points the parser at that
 * folder and drains the main looper, so work posted there has finished. Each test then checks
 * spine order, non-linear items and table-of-contents indices.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Direct read (file:// URLs) of an unpacked book: container, OPF spine and NCX table of contents.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpubParserTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so one test's book never reaches
     * another.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private void write(String path, String text) throws Exception {
        File f = new File(dir.getRoot(), path);
        // mkdirs creates the nested META-INF and OEBPS folders named in the path.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Parses book.epub (unpacked beside it) as the reader does. */
    private EpubParser parse() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        EpubParser parser = new EpubParser(app, true);
        parser.fileName = "book.epub";
        parser.baseUrl = dir.getRoot().getPath();
        parser.parseBook(0);
        // Idling the main looper runs whatever parseBook posted there, so the fields are read only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return parser;
    }

    @Test
    public void readsSpineInReadingOrderAndTocWithDepthAndChapter() throws Exception {
        // An empty book.epub sits beside the book folder, which holds the unpacked contents the
        // parser reads.
        write("book.epub", "");
        write("book/META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
        // Three spine entries with the middle one linear="no", and an NCX whose first entry nests
        // a second pointing into c1 at fragment a.
        write("book/OEBPS/content.opf", "<package><metadata><language>tr</language></metadata><manifest>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                + "<item id=\"c1\" href=\"c1.xhtml\"/><item id=\"notes\" href=\"notes.xhtml\"/><item id=\"c2\" href=\"c2.xhtml\"/>"
                + "</manifest><spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"notes\" linear=\"no\"/><itemref idref=\"c2\"/></spine></package>");
        write("book/OEBPS/toc.ncx", "<ncx><navMap>"
                + "<navPoint><navLabel><text>One</text></navLabel><content src=\"c1.xhtml\"/>"
                + "<navPoint><navLabel><text>One.A</text></navLabel><content src=\"c1.xhtml#a\"/></navPoint></navPoint>"
                + "<navPoint><navLabel><text>Two</text></navLabel><content src=\"c2.xhtml\"/></navPoint></navMap></ncx>");
        EpubParser parser = parse();

        // From c1, notes and c2, only c1 and c2 stay as reading pages, so index 1 is c2 and notes
        // moves to nonLinearItems.
        assertEquals(2, parser.spineItems.size());
        assertEquals("c2.xhtml", ((SpineItem) parser.spineItems.get(1)).href);
        assertEquals("notes", ((SpineItem) parser.nonLinearItems.get(0)).idref);
        // The nested navPoint is flattened between its parent and Two, giving three entries in
        // document order: One, One.A, Two.
        assertEquals(3, parser.toc.getCount());
        PageData sub = parser.toc.getPage(1);
        assertEquals("One.A", sub.title);
        // c1.xhtml#a keeps only the fragment a as its path. One.A's endIndex 1 equals the
        // startIndex of Two, which opens c2 at spine index 1, and getTitle(1) returns that title.
        assertEquals("a", sub.path);
        assertEquals(1, sub.endIndex);
        assertEquals(1, parser.toc.getPage(2).startIndex);
        assertEquals("Two", parser.getTitle(1));
    }

    @Test
    public void readsAFixedLayoutRightToLeftSpineReversedOnceWithTocIndicesAfterIt() throws Exception {
        write("book.epub", "");
        write("book/META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
        // A pre-paginated book with rtl page progression and three pages.
        write("book/OEBPS/content.opf", "<package><metadata><meta property=\"rendition:layout\">pre-paginated</meta></metadata><manifest>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                + "<item id=\"c1\" href=\"c1.xhtml\"/><item id=\"c2\" href=\"c2.xhtml\"/><item id=\"c3\" href=\"c3.xhtml\"/></manifest>"
                + "<spine toc=\"ncx\" page-progression-direction=\"rtl\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/><itemref idref=\"c3\"/></spine></package>");
        write("book/OEBPS/toc.ncx", "<ncx><navMap><navPoint><navLabel><text>One</text></navLabel><content src=\"c1.xhtml\"/></navPoint></navMap></ncx>");
        EpubParser parser = parse();

        // Three pages, last first; the first chapter's entry points at where it now stands.
        assertEquals(3, parser.spineItems.size());
        // The reversed spine is c3, c2, c1, so c1 moves from index 0 to 3 - 1 - 0 = 2, and the
        // entry One follows it to startIndex 2.
        assertEquals("c3.xhtml", ((SpineItem) parser.spineItems.get(0)).href);
        assertEquals("c1.xhtml", ((SpineItem) parser.spineItems.get(2)).href);
        assertEquals(2, parser.toc.getPage(0).startIndex);
    }
}
