/*
 * Turns an EPUB book served over a URL, either a local HTTP server or a file URL, into in-memory
 * metadata: encryption entries, the package document's location, display options, metadata,
 * manifest, spine, guide and a flattened table of contents. parseBook fixes the call order:
 * diagnose and setBaseUrl build bookPath, parseContainer derives opfPath and opfDir from it, and
 * parseOpf fills the manifest and spine and calls buildSpine, which sets ncxPath and idToIndex.
 * buildToc is posted to a Handler and runs later, resolving each table-of-contents entry to a
 * spine index through hrefToId and idToIndex. All results live in public fields that the steps
 * read from and write to in turn. Failures are broadcast by sendError and most are rethrown
 * unchecked through sneakyThrow.
 */
package app.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.l3_2;

import crypto.EncryptionMethod;
import display.OptionEntry;
import display.PlatformEntry;
import model.EncryptedKey;
import nav.GuideReference;
import security.KeyInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds the state of one book; each parse step reads fields written by the steps before it, so one
 * instance is meant to be filled once by parseBook.
 */
public final class EpubParser {
    /**
     * Returns the whole stream decoded as UTF-8, with every line ending turned into "\n" and a
     * "\n" added after the last line, so "a\r\nb" becomes "a\nb\n". An IOException while reading
     * is printed and the text read so far is returned. The stream is closed on every path.
     */
    public static String readStream(InputStream is) throws UnsupportedEncodingException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(line);
                sb2.append("\n");
                sb.append(sb2.toString());
            }
        } catch (IOException e) {
            // After a read failure, control falls through to the close below and the partial text
            // is still returned.
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // Any other throwable closes the stream first and then goes up to the caller
            // unchanged.
            throw th;
        }
        try {
            is.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Flattened table of contents in document order, filled by parseNavPoints or parseAnchors;
     * each PageData carries a title, the target file (href), the fragment (path), a depth
     * (endIndex) and a spine index (startIndex).
     */
    public final PageList toc;

    /**
     * Builds the table of contents from an EPUB 3 navigation document. Every <a> element anywhere
     * in the document becomes one flat entry with depth 0, because this path does no nesting walk
     * the way parseNavPoints does.
     */
    public void parseAnchors() {
        // When findTocHref returns null, buildSpine joins that null into ncxPath, so the path ends
        // in "null" and there is nothing to read.
        if (this.ncxPath.contains("null")) {
            return;
        }
        URLConnection urlConnection = null;
        try {
            urlConnection = new URL(this.ncxPath).openConnection();
            // Only the connect timeout is bounded, at 1000 ms; reading the body has no timeout set
            // here.
            urlConnection.setConnectTimeout(1000);
            NodeList aNodeList = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(urlConnection.getInputStream()).getElementsByTagName("a");
            for (int i = 0; i < aNodeList.getLength(); i++) {
                PageData pageData = new PageData();
                Node aNode = aNodeList.item(i);
                // An anchor with no href attribute makes getNamedItem return null, and the
                // NullPointerException ends the whole loop through the catch below.
                pageData.link = aNode.getAttributes().getNamedItem("href").getNodeValue();
                // Splits at the first '#': "Text/ch1.xhtml#sec2" gives href "Text/ch1.xhtml" and
                // path "sec2"; a link without '#' keeps the whole link as href and an empty path.
                int fragmentSeparatorIndex = pageData.link.indexOf('#');
                if (fragmentSeparatorIndex != -1) {
                    pageData.href = pageData.link.substring(0, fragmentSeparatorIndex);
                    pageData.path = pageData.link.substring(fragmentSeparatorIndex + 1, pageData.link.length());
                } else {
                    pageData.href = pageData.link;
                    pageData.path = "";
                }
                pageData.title = aNode.getTextContent();
                pageData.endIndex = 0;
                // startIndex is the spine position of the target file, and it is 0 both for the
                // first spine item and for a target that cannot be resolved.
                pageData.startIndex = indexOfHref(pageData.href);
                toc.pages.add(pageData);
            }
        } catch (Exception e) {
            // sneakyThrow throws the original exception itself, checked or not; the throw keyword
            // here only satisfies the compiler. When called from buildToc, the exception is caught
            // and printed there.
            throw sneakyThrow(e);
        }
    }

    /**
     * Finds the package document from META-INF/container.xml: the first rootfile's full-path is
     * resolved against bookPath, and its parent becomes opfDir, the base for every manifest href.
     */
    public void parseContainer() {
        try {
            URLConnection urlConnection = new URL((bookPath + "/META-INF/container.xml")).openConnection();
            urlConnection.setConnectTimeout(1000);
            // Only the first rootfile element is used; a container with none throws a
            // NullPointerException that is reported as error 11.
            String fullpath = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(urlConnection.getInputStream()).getElementsByTagName("rootfile").item(0).getAttributes().getNamedItem("full-path").getNodeValue();
            opfPath = bookPath + "/" + fullpath;
            File OpfFile = new File(opfPath);
            this.opfDir = OpfFile.getParent();
            if (this.opfDir.contains("http:")) {
                this.opfDir = this.opfDir.replace("http:", "http:/");
            }
        } catch (Exception e) {
            // Code 11, level 1; the exception is rethrown, so parseBook stops before the package
            // document is read.
            sendError("Error Detected while parsing container.xml.", 11, 1);
            e.printStackTrace();
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the platform/option display-options file at displayOptionsPath, passing the path
     * straight to DocumentBuilder.parse as a URI. It records every option under its PlatformEntry
     * and updates fixedLayout from any option named "fixed-layout". With several such options, the
     * last one read wins.
     */
    public void parseDisplayOptionsXml() throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        NodeList platformNodes = db.parse(displayOptionsPath).getElementsByTagName("platform");
        for (int i = 0; i < platformNodes.getLength(); i++) {
            Node node = platformNodes.item(i);
            PlatformEntry pe = new PlatformEntry(17);
            this.platforms.add(pe);
            pe.name = node.getAttributes().getNamedItem("name").getNodeValue();
            NodeList ochilds = node.getChildNodes();
            // getChildNodes also returns whitespace text nodes; only elements named exactly
            // "option" are kept.
            for (int j = 0; j < ochilds.getLength(); j++) {
                Node onode = ochilds.item(j);
                String childNodeType = onode.getNodeName();
                if (childNodeType.equals("option")) {
                    OptionEntry oe = new OptionEntry(19, 0);
                    oe.name = onode.getAttributes().getNamedItem("name").getNodeValue();
                    oe.value = onode.getTextContent();
                    // For the fixed-layout option, "true" sets fixedLayout, "false" clears it, and
                    // any other value, such as "yes", leaves it unchanged. The option is added to
                    // the platform's list in every case.
                    if (!((String) oe.name).equals("fixed-layout") || !((String) oe.value).equals("true")) {
                        if (((String) oe.name).equals("fixed-layout") && ((String) oe.value).equals("false")) {
                            this.fixedLayout = false;
                        }
                        ((ArrayList) pe.options).add(oe);
                    } else {
                        this.fixedLayout = true;
                        ((ArrayList) pe.options).add(oe);
                    }
                }
            }
        }
    }

    /**
     * Reads META-INF/encryption.xml into encryption: the root's uuid attribute goes into its
     * resource, each EncryptedData becomes a ConfigHolder in the list held by
     * encryption.retrieval, and each EncryptedKey becomes an EncryptedKey in the list held by
     * encryption.keyName. Every failure, including a missing file, is reported as error 12, level
     * 2, and not rethrown, so parsing of the book goes on. A failure part way through leaves
     * encryption partly filled.
     */
    public void parseEncryption() {
        String uri;
        try {
            URLConnection urlConnection = new URL((bookPath + "/META-INF/encryption.xml")).openConnection();
            urlConnection.setConnectTimeout(1000);
            DocumentBuilderFactory dbF = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbF.newDocumentBuilder();
            Document doc = db.parse(urlConnection.getInputStream());
            // Replaced on every call, so a second call drops the entries from the first.
            this.encryption = new KeyInfo(14);
            if (doc.getDocumentElement().getAttributes().getNamedItem("uuid") != null) {
                this.encryption.resource = doc.getDocumentElement().getAttributes().getNamedItem("uuid").getNodeValue();
            }
            // getElementsByTagName matches the full tag name, so this finds only elements written
            // without a prefix. Their children are matched by local name instead.
            NodeList EncryptedDataList = doc.getElementsByTagName("EncryptedData");
            for (int i = 0; i < EncryptedDataList.getLength(); i++) {
                Node EncryptedDataNode = EncryptedDataList.item(i);
                ConfigHolder ck = new ConfigHolder();
                if (EncryptedDataNode.getAttributes().getNamedItem("Id") != null) {
                    EncryptedDataNode.getAttributes().getNamedItem("Id").getNodeValue();
                }
                NodeList childs = EncryptedDataNode.getChildNodes();
                for (int j = 0; j < childs.getLength(); j++) {
                    Node child = childs.item(j);
                    // localName drops any prefix, so "enc:CipherData" and "CipherData" are treated
                    // alike.
                    String nodeName = localName(child.getNodeName());
                    if (nodeName.equals("EncryptionMethod") && child.getAttributes().getNamedItem("Algorithm") != null) {
                        child.getAttributes().getNamedItem("Algorithm").getNodeValue();
                    }
                    if (nodeName.equals("KeyInfo")) {
                        KeyInfo keyInfo = new KeyInfo(13);
                        NodeList keyInfoChilds = child.getChildNodes();
                        for (int k = 0; k < keyInfoChilds.getLength(); k++) {
                            Node keyInfoNode = keyInfoChilds.item(k);
                            String keyInfoName = localName(keyInfoNode.getNodeName());
                            if (keyInfoName.equals("resource")) {
                                keyInfo.resource = keyInfoNode.getTextContent();
                            }
                            if (keyInfoName.equals("KeyName")) {
                                keyInfo.keyName = keyInfoNode.getTextContent();
                            }
                            if (keyInfoName.equals("RetrievalMethod")) {
                                io.sentry.k2_2 rm = new io.sentry.k2_2(19, null);
                                if (keyInfoNode.getAttributes().getNamedItem("URI") != null) {
                                    rm.t = keyInfoNode.getAttributes().getNamedItem("URI").getNodeValue();
                                }
                                if (keyInfoNode.getAttributes().getNamedItem("Type") != null) {
                                    rm.u = keyInfoNode.getAttributes().getNamedItem("Type").getNodeValue();
                                }
                                keyInfo.retrieval = rm;
                            }
                        }
                    }
                    if (nodeName.equals("CipherData")) {
                        l3_2 cipherData = new l3_2();
                        NodeList cipherDataChild = child.getChildNodes();
                        for (int k2 = 0; k2 < cipherDataChild.getLength(); k2++) {
                            Node cipherDataNode = cipherDataChild.item(k2);
                            String cipherDataName = localName(cipherDataNode.getNodeName());
                            if (cipherDataName.equals("CipherReference")) {
                                if (cipherDataNode.getAttributes().getNamedItem("URI") != null) {
                                    // The URI is URL-decoded here, so "OEBPS/my%20font.otf" is
                                    // stored as "OEBPS/my font.otf"; the EncryptedKey branch below
                                    // stores its URI as written.
                                    cipherData.s = URLDecoder.decode(cipherDataNode.getAttributes().getNamedItem("URI").getNodeValue(), "UTF-8");
                                }
                            }
                            if (cipherDataName.equals("CipherValue")) {
                                cipherData.t = cipherDataNode.getTextContent();
                            }
                        }
                        // Only the last CipherData child of an EncryptedData is kept, because each
                        // one overwrites ck.cipherData.
                        ck.cipherData = cipherData;
                    }
                }
                ((ArrayList) this.encryption.retrieval).add(ck);
            }
            // EncryptedKey elements are collected in a second pass over the whole document,
            // independent of where they sit relative to EncryptedData.
            NodeList ekl = doc.getElementsByTagName("EncryptedKey");
            for (int i2 = 0; i2 < ekl.getLength(); i2++) {
                Node ekn = ekl.item(i2);
                EncryptedKey ek = new EncryptedKey(10);
                if (ekn.getAttributes().getNamedItem("Id") != null) {
                    ek.id = ekn.getAttributes().getNamedItem("Id").getNodeValue();
                }
                NodeList childs2 = ekn.getChildNodes();
                for (int j2 = 0; j2 < childs2.getLength(); j2++) {
                    Node child2 = childs2.item(j2);
                    String nodeName2 = localName(child2.getNodeName());
                    // The method, key info and cipher data each keep the last matching child of
                    // the key element.
                    if (nodeName2.equals("EncryptionMethod")) {
                        EncryptionMethod encryptionMethod = new EncryptionMethod(4);
                        if (child2.getAttributes().getNamedItem("Algorithm") != null) {
                            encryptionMethod.algorithm = child2.getAttributes().getNamedItem("Algorithm").getNodeValue();
                        }
                        ek.method = encryptionMethod;
                    }
                    if (nodeName2.equals("KeyInfo")) {
                        KeyInfo keyInfo2 = new KeyInfo(13);
                        NodeList keyInfoChilds2 = child2.getChildNodes();
                        for (int k3 = 0; k3 < keyInfoChilds2.getLength(); k3++) {
                            Node keyInfoNode2 = keyInfoChilds2.item(k3);
                            String keyInfoName2 = localName(keyInfoNode2.getNodeName());
                            if (keyInfoName2.equals("resource")) {
                                keyInfo2.resource = keyInfoNode2.getTextContent();
                            }
                            if (keyInfoName2.equals("KeyName")) {
                                keyInfo2.keyName = keyInfoNode2.getTextContent();
                            }
                            if (keyInfoName2.equals("RetrievalMethod")) {
                                io.sentry.k2_2 rm2 = new io.sentry.k2_2(19, null);
                                if (keyInfoNode2.getAttributes().getNamedItem("URI") != null) {
                                    rm2.t = keyInfoNode2.getAttributes().getNamedItem("URI").getNodeValue();
                                }
                                if (keyInfoNode2.getAttributes().getNamedItem("Type") != null) {
                                    rm2.u = keyInfoNode2.getAttributes().getNamedItem("Type").getNodeValue();
                                }
                                keyInfo2.retrieval = rm2;
                            }
                        }
                        ek.keyInfo = keyInfo2;
                    }
                    if (nodeName2.equals("CipherData")) {
                        l3_2 cipherData2 = new l3_2();
                        NodeList cdl = child2.getChildNodes();
                        for (int k4 = 0; k4 < cdl.getLength(); k4++) {
                            Node cipherReferenceChild = cdl.item(k4);
                            String cipherReferenceName = localName(cipherReferenceChild.getNodeName());
                            if (cipherReferenceName.equals("CipherReference") && (cipherReferenceChild.getAttributes().getNamedItem("URI") != null)) {
                                uri = cipherReferenceChild.getAttributes().getNamedItem("URI").getNodeValue();
                                cipherData2.s = uri;
                            }
                            if (cipherReferenceName.equals("CipherValue")) {
                                cipherData2.t = cipherReferenceChild.getTextContent();
                            }
                        }
                        ek.cipherData = cipherData2;
                    }
                }
                ((ArrayList) this.encryption.keyName).add(ek);
            }
        } catch (Exception e2) {
            sendError("Error Detected while parsing encryption.xml.", 12, 2);
        }
    }

    /**
     * Builds the table of contents from an NCX file. getElementsByTagName returns navPoints in
     * document pre-order, so a chapter's sub-entries follow it directly and endIndex records their
     * nesting.
     */
    public void parseNavPoints() {
        if (this.ncxPath.contains("null")) {
            return;
        }
        URLConnection urlConnection = null;
        NodeList nodeList = null;
        try {
            URL ncxURL = new URL(this.ncxPath);
            urlConnection = ncxURL.openConnection();
            urlConnection.setConnectTimeout(1000);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(urlConnection.getInputStream());
            nodeList = doc.getElementsByTagName("navPoint");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node nnavPoint = nodeList.item(i);
                String nodeName = localName(nnavPoint.getNodeName());
                if (nodeName.equals("navPoint")) {
                    PageData pageData = new PageData();
                    NodeList subnodes = nnavPoint.getChildNodes();
                    for (int j = 0; j < subnodes.getLength(); j++) {
                        Node subnode = subnodes.item(j);
                        // The child names are compared in full, so only unprefixed navLabel, text
                        // and content elements are read; an entry without them keeps a null title
                        // or link.
                        if (subnode.getNodeName().equals("navLabel")) {
                            NodeList childNodes = subnode.getChildNodes();
                            for (int k = 0; k < childNodes.getLength(); k++) {
                                Node textnode = childNodes.item(k);
                                if (textnode.getNodeName().equals("text")) {
                                    pageData.title = textnode.getTextContent();
                                }
                            }
                        }
                        if (subnode.getNodeName().equals("content")) {
                            // A content element without src throws a NullPointerException, and the
                            // catch below rethrows it, which ends the whole table.
                            pageData.link = subnode.getAttributes().getNamedItem("src").getNodeValue();
                            int fragmentSeparatorIndex = pageData.link.indexOf('#');
                            if (fragmentSeparatorIndex != -1) {
                                pageData.href = pageData.link.substring(0, fragmentSeparatorIndex);
                                pageData.path = pageData.link.substring(fragmentSeparatorIndex + 1, pageData.link.length());
                            } else {
                                pageData.href = pageData.link;
                                pageData.path = "";
                            }
                        }
                    }
                    // Depth is the number of enclosing navPoint elements.
                    Node parent = nnavPoint.getParentNode();
                    // For a navPoint inside a navPoint inside navMap, the loop counts one navPoint
                    // parent and stops at navMap, which gives depth 1; top-level entries get 0.
                    while (parent != null && ((Node) parent).getNodeName().equals("navPoint")) {
                        parent = parent.getParentNode();
                        pageData.endIndex++;
                    }
                    pageData.startIndex = indexOfHref(pageData.href);
                    this.toc.pages.add(pageData);
                }
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Parses the package document at opfPath in a fixed order: rendition and named meta elements,
     * metadata text, manifest items, the spine and its attributes, a cover fallback, the guide,
     * and language-based direction. It then calls buildSpine. Any failure that is not caught
     * inside is reported as error 14, level 1, and rethrown, which stops parseBook.
     */
    public void parseOpf() {
        try {
            URL url = new URL(this.opfPath);
            URLConnection uc = url.openConnection();
            uc.setConnectTimeout(1000);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(uc.getInputStream());
            NodeList metas = doc.getElementsByTagName("meta");
            for (int i = 0; i < metas.getLength(); i++) {
                Node meta = metas.item(i);
                if (meta.getAttributes().getNamedItem("property") != null) {
                    String property = meta.getAttributes().getNamedItem("property").getNodeValue();
                    // This can only set fixedLayout; because readDisplayOptions runs first,
                    // "pre-paginated" here overrides a false from the display options, but a
                    // "reflowable" value never clears a true.
                    if (property.equals("rendition:layout")) {
                        String value = meta.getTextContent();
                        if (value != null && value.equals("pre-paginated")) {
                            this.fixedLayout = true;
                        }
                    }
                    if (property.equals("rendition:spread")) {
                        String value2 = meta.getTextContent();
                        // Every value other than "none", including "auto", "landscape" and "both",
                        // turns spreads on; a meta with no text leaves spreadEnabled false.
                        this.spreadEnabled = value2 != null && !value2.equals("none");
                        if (value2 != null && !value2.equals("none") && !value2.equals("landscape")
                                && !value2.equals("portrait") && !value2.equals("both")) {
                            value2.equals("auto");
                        }
                    }
                    // Maps "auto" to 0, "landscape" to 1 and "portrait" to 2; any other value
                    // keeps the previous orientation.
                    if (property.equals("rendition:orientation")) {
                        String value3 = meta.getTextContent();
                        if (value3 != null) {
                            if (value3.equals("landscape")) {
                                this.orientation = 1;
                            } else if (value3.equals("portrait")) {
                                this.orientation = 2;
                            } else if (value3.equals("auto")) {
                                this.orientation = 0;
                            }
                        }
                    }
                }
                // A named meta must also have a content attribute, because a missing one throws a
                // NullPointerException that aborts the whole parse.
                if (meta.getAttributes().getNamedItem("name") != null) {
                    String nameValue = meta.getAttributes().getNamedItem("name").getNodeValue();
                    String contentValue = meta.getAttributes().getNamedItem("content").getNodeValue();
                    // Matches by substring and the last matching meta wins; coverId is compared
                    // with manifest ids further down.
                    if (nameValue.contains("cover")) {
                        this.coverId = contentValue;
                    }
                    // These flags are set from substring matches on the name and content
                    // attributes and are never cleared during the parse.
                    if (nameValue.contains("generator") && contentValue.contains("PubCoder")) {
                        this.pubCoderGenerated = true;
                    }
                    if (nameValue.contains("Sigil")) {
                        this.sigil = true;
                    }
                }
            }
            // Uses the first unprefixed metadata element, or else the first "opf:metadata"; if
            // neither exists, metadataNode is null and the parse fails on the next statement.
            NodeList mdnlist = doc.getElementsByTagName("metadata");
            Node metadataNode = mdnlist.item(0);
            if (metadataNode == null) {
                NodeList mdnlist2 = doc.getElementsByTagName("opf:metadata");
                metadataNode = mdnlist2.item(0);
            }
            NodeList metas2 = metadataNode.getChildNodes();
            for (int i2 = 0; i2 < metas2.getLength(); i2++) {
                Node meta2 = metas2.item(i2);
                String name = localName(meta2.getNodeName());
                if (name.equals("title") || name.equals("subject") || name.equals("description") || name.equals("rights") || name.equals("publisher") || name.equals("identifier") || name.equals("source")) {
                    meta2.getTextContent();
                } else if (name.equals("creator")) {
                    this.author = meta2.getTextContent();
                } else if (name.equals("language")) {
                    this.language = meta2.getTextContent();
                } else if (name.equals("date")) {
                    this.date = meta2.getTextContent();
                }
            }
            // Only the first manifest element is read. Every item needs id and href attributes,
            // otherwise the parse fails.
            NodeList mnlist = doc.getElementsByTagName("manifest");
            Node manifest = mnlist.item(0);
            NodeList manifestChilds = manifest.getChildNodes();
            for (int i3 = 0; i3 < manifestChilds.getLength(); i3++) {
                Node mnode = manifestChilds.item(i3);
                if (localName(mnode.getNodeName()).equals("item")) {
                    ManifestItem mitem = new ManifestItem();
                    mitem.id = mnode.getAttributes().getNamedItem("id").getNodeValue();
                    mitem.id.toLowerCase().contains("palaoo_options");
                    mitem.href = mnode.getAttributes().getNamedItem("href").getNodeValue();
                    // "media-type" is used first, and "mediatype" only when it is missing; an item
                    // with neither keeps a null mediaType.
                    if (mnode.getAttributes().getNamedItem("media-type") != null) {
                        mitem.mediaType = mnode.getAttributes().getNamedItem("media-type").getNodeValue();
                    } else if (mnode.getAttributes().getNamedItem("mediatype") != null) {
                        mitem.mediaType = mnode.getAttributes().getNamedItem("mediatype").getNodeValue();
                    }
                    if (mnode.getAttributes().getNamedItem("properties") != null) {
                        mitem.properties = mnode.getAttributes().getNamedItem("properties").getNodeValue();
                    }
                    if (mnode.getAttributes().getNamedItem("media-overlay") != null) {
                        mitem.mediaOverlay = mnode.getAttributes().getNamedItem("media-overlay").getNodeValue();
                        mitem.hasMediaOverlay = true;
                    }
                    // Case-insensitive match with the cover meta's content; a later match replaces
                    // an earlier one.
                    if (mitem.id.equalsIgnoreCase(this.coverId)) {
                        this.coverItem = mitem;
                    }
                    this.manifestItems.add(mitem);
                    String href = mitem.href;
                    String str = null;
                    // hrefToId is keyed by the decoded href, so "Text/ch%201.xhtml" is stored as
                    // "Text/ch 1.xhtml". URLDecoder also turns '+' into a space. If decoding fails
                    // the key is null.
                    try {
                        str = URLDecoder.decode(href, "UTF-8");
                    } catch (Exception e) {
                    }
                    this.hrefToId.put(str, mitem.id);
                }
            }
            NodeList mnlist2 = doc.getElementsByTagName("spine");
            Node spine = mnlist2.item(0);
            try {
                // A spine without a toc attribute throws on getNodeValue, and the catch falls back
                // to "ncx".
                this.tocId = spine.getAttributes().getNamedItem("toc").getNodeValue();
            } catch (Exception e2) {
                this.tocId = "ncx";
            }
            try {
                // Only "rtl", in any case, sets right-to-left; "ltr", "default" or a missing
                // attribute all give false.
                if (spine.getAttributes().getNamedItem("page-progression-direction").getNodeValue().equalsIgnoreCase("rtl")) {
                    this.rightToLeft = true;
                } else {
                    this.rightToLeft = false;
                }
            } catch (Exception e3) {
                this.rightToLeft = false;
            }
            NodeList spineNodes = spine.getChildNodes();
            for (int i4 = 0; i4 < spineNodes.getLength(); i4++) {
                Node node = spineNodes.item(i4);
                if (localName(node.getNodeName()).equals("itemref")) {
                    SpineItem si = new SpineItem();
                    si.idref = node.getAttributes().getNamedItem("idref").getNodeValue();
                    // A missing linear attribute counts as "yes", so buildSpine keeps the item in
                    // the reading order.
                    Node linear = node.getAttributes().getNamedItem("linear");
                    if (linear != null) {
                        si.linear = linear.getNodeValue();
                    } else {
                        si.linear = "yes";
                    }
                    this.spineItems.add(si);
                }
            }
            // Cover fallback: the manifest elements are walked again in the same order that filled
            // manifestItems, so itemIndex pairs each item element with its ManifestItem. The last
            // image item whose href or id contains "cover" becomes the cover.
            if (this.coverItem == null) {
                NodeList mnlist3 = doc.getElementsByTagName("manifest");
                Node manifest2 = mnlist3.item(0);
                NodeList sn = manifest2.getChildNodes();
                int itemIndex = 0;
                for (int i5 = 0; i5 < sn.getLength(); i5++) {
                    Node n = sn.item(i5);
                    if (localName(n.getNodeName()).equals("item")) {
                        ManifestItem mi = (ManifestItem) this.manifestItems.get(itemIndex++);
                        if (mi.mediaType != null && mi.mediaType.contains("image") && (mi.href.contains("cover") || mi.id.contains("cover"))) {
                            this.coverItem = mi;
                        }
                    }
                }
            }
            NodeList mnlist4 = doc.getElementsByTagName("guide");
            Node guide = mnlist4.item(0);
            if (guide != null) {
                NodeList guideItems = guide.getChildNodes();
                for (int i6 = 0; i6 < guideItems.getLength(); i6++) {
                    Node guideNode = guideItems.item(i6);
                    if (localName(guideNode.getNodeName()).equals("reference")) {
                        // One GuideReference is appended per reference element, so
                        // guideRefs.size() equals the number of references in the guide.
                        GuideReference gr = new GuideReference(1);
                        if (guideNode.getAttributes().getNamedItem("type") != null) {
                            guideNode.getAttributes().getNamedItem("type").getNodeValue();
                        }
                        if (guideNode.getAttributes().getNamedItem("title") != null) {
                            guideNode.getAttributes().getNamedItem("title").getNodeValue();
                        }
                        if (guideNode.getAttributes().getNamedItem("href") != null) {
                            guideNode.getAttributes().getNamedItem("href").getNodeValue();
                        }
                        this.guideRefs.add(gr);
                    }
                }
            }
            // Vertical text needs right-to-left progression and a language containing "ja", "ko"
            // or "zh": "ja-JP" with rtl gives true. An empty language gives false.
            if (this.rightToLeft && (this.language.contains("ja") || this.language.contains("ko") || this.language.contains("zh"))) {
                this.verticalText = true;
            } else {
                this.verticalText = false;
            }
            // Languages such as "ar" or "he-IL" make the book right-to-left even when the spine
            // attribute is absent. This comes after the vertical-text test, so it never enables
            // vertical text.
            if (!this.rightToLeft && (this.language.contains("ar") || this.language.contains("ara") || this.language.contains("fa") || this.language.contains("fas") || this.language.contains("he") || this.language.contains("heb"))) {
                this.rightToLeft = true;
            }
            // Runs while rightToLeft and fixedLayout already hold their package-document values;
            // checkRtlCss runs later in parseBook and can set rightToLeft without changing the
            // spine order built here.
            buildSpine();
        } catch (Exception e4) {
            sendError("Error Detected while parsing opf", 14, 1);
            e4.printStackTrace();
            throw sneakyThrow(e4);
        }
    }

    /**
     * Returns the part after the last colon: "dc:title" gives "title", "a:b:c" gives "c", a name
     * without a colon comes back unchanged, and null stays null.
     */
    public static String localName(String nodeName) {
        if (nodeName == null) {
            return null;
        }
        int p = nodeName.lastIndexOf(":");
        return p == -1 ? nodeName : nodeName.substring(p + 1, nodeName.length());
    }

    /**
     * Recursively builds a SeqNode tree from a seq-style element. Each par child becomes a
     * PageItem holding its text reference (src, id) in status and its audio clip (src, id,
     * clipBegin, clipEnd) in buffer, and each nested seq becomes a child subtree. Child order is
     * kept, and recursion depth equals the nesting depth of the seq elements.
     */
    public static SeqNode parseSeqTree(Node seqNode) {
        SeqNode seqNode2 = new SeqNode();
        String nameValue = "";
        String idValue = "";
        String textRefValue = "";
        String nodeName = seqNode.getNodeName();
        String localNodeName = localName(nodeName);
        // The body test uses the full node name, ignoring case; for any other element, attributes
        // are read under their prefixed names, such as "epub:textref".
        if (!nodeName.equalsIgnoreCase("body")) {
            if (seqNode.getAttributes().getNamedItem("id") != null) {
                idValue = seqNode.getAttributes().getNamedItem("id").getNodeValue();
            }
            if (seqNode.getAttributes().getNamedItem("epub:textref") != null) {
                textRefValue = seqNode.getAttributes().getNamedItem("epub:textref").getNodeValue();
            }
            if (seqNode.getAttributes().getNamedItem("epub:type") != null) {
                nameValue = seqNode.getAttributes().getNamedItem("epub:type").getNodeValue();
            }
        }
        NodeList childs = seqNode.getChildNodes();
        for (int i = 0; i < childs.getLength(); i++) {
            Node childNode = childs.item(i);
            String childLocalName = localName(childNode.getNodeName());
            // Both tests compare local names, ignoring case, so "PAR" and "smil:par" are handled;
            // whitespace text nodes match neither test and are skipped.
            if (childLocalName.equalsIgnoreCase("par")) {
                PageItem pi = new PageItem();
                if (childNode.getAttributes().getNamedItem("id") != null) {
                    pi.id = childNode.getAttributes().getNamedItem("id").getNodeValue();
                }
                if (childNode.getAttributes().getNamedItem("epub:type") != null) {
                    nameValue = childNode.getAttributes().getNamedItem("epub:type").getNodeValue();
                }
                NodeList children = childNode.getChildNodes();
                for (int j = 0; j < children.getLength(); j++) {
                    Node textNode = children.item(j);
                    String childLocalName2 = localName(textNode.getNodeName());
                    if (childLocalName2.equalsIgnoreCase("text")) {
                        if (textNode.getAttributes().getNamedItem("id") != null) {
                            // idValue is a local that is overwritten by each text or audio id, and
                            // it does not change the SeqNode that is returned.
                            idValue = textNode.getAttributes().getNamedItem("id").getNodeValue();
                            pi.status.id = idValue;
                        }
                        if (textNode.getAttributes().getNamedItem("src") != null) {
                            String textSrc = textNode.getAttributes().getNamedItem("src").getNodeValue();
                            pi.status.src = textSrc;
                        }
                    }
                    if (childLocalName2.equalsIgnoreCase("audio")) {
                        if (textNode.getAttributes().getNamedItem("id") != null) {
                            idValue = textNode.getAttributes().getNamedItem("id").getNodeValue();
                            pi.buffer.id = idValue;
                        }
                        if (textNode.getAttributes().getNamedItem("src") != null) {
                            String textSrc2 = textNode.getAttributes().getNamedItem("src").getNodeValue();
                            pi.buffer.src = textSrc2;
                        }
                        if (textNode.getAttributes().getNamedItem("clipBegin") != null) {
                            String textSrc3 = textNode.getAttributes().getNamedItem("clipBegin").getNodeValue();
                            pi.buffer.clipBegin = textSrc3;
                        }
                        if (textNode.getAttributes().getNamedItem("clipEnd") != null) {
                            String textSrc4 = textNode.getAttributes().getNamedItem("clipEnd").getNodeValue();
                            pi.buffer.clipEnd = textSrc4;
                        }
                    }
                }
                // Called once for every par after all of its children are read, whether or not the
                // par had an audio element.
                pi.buffer.finish();
                seqNode2.children.add(pi);
            }
            if (childLocalName.equalsIgnoreCase("seq")) {
                seqNode2.children.add(parseSeqTree(childNode));
            }
        }
        return seqNode2;
    }

    /**
     * Broadcasts an error intent carrying the code, level and message. With a null context, as
     * from the no-argument constructor, nothing is sent and the caller's exception is the only
     * signal. The codes used in this class are 1 to 3 from diagnose, 10 from parseBook, 11 for the
     * container, 12 for encryption and 14 for the package document.
     */
    public void sendError(String msg, int code, int level) {
        Intent i;
        Context context2 = this.context;
        if (context2 != null) {
            i = new Intent("com.skytree.epub.SKYINTERNALERROR");
            i.putExtra("code", code);
            i.putExtra("level", level);
            i.putExtra("message", msg);
            context2.sendBroadcast(i);
        }
    }

    /**
     * Runs the parse steps in dependency order. diagnose must come before setBaseUrl, because it
     * treats baseUrl as a directory on disk and setBaseUrl then rewrites baseUrl into a URL. The
     * later steps all need bookPath, and then opfPath, opfDir and the manifest.
     */
    public void parseBook(int localServerPort) {
        try {
            diagnose();
            setBaseUrl(localServerPort);
            try {
                // Encryption problems never stop the parse; parseEncryption already reports them
                // itself.
                parseEncryption();
            } catch (Exception e) {
                e.printStackTrace();
            }
            parseContainer();
            readDisplayOptions();
            parseOpf();
            checkRtlCss();
            // The table of contents is built later on this thread's Looper, so parsed becomes true
            // while toc is still empty. The no-argument Handler constructor needs the calling
            // thread to have a Looper.
            new Handler().post(this::buildToc);
            this.parsed = true;
        } catch (Exception e2) {
            sendError("Error Detected while parseXML.", 10, 2);
            // Reported as error 10, level 2, and then rethrown, in addition to any error the
            // failing step already sent.
            throw e2;
        }
    }

    // Runs on the looper once parseBook is done: reads the table of contents (the NCX for navType 0,
    // the EPUB 3 nav document's anchors otherwise) and titles the spine items from it.
    public void buildToc() {
        // Errors here are only printed, so a missing or broken table of contents leaves toc partly
        // filled and spine items without titles.
        try {
            if (this.navType == 0) {
                parseNavPoints();
            } else {
                parseAnchors();
            }
            assignSpineTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gives each spine item the title of the table-of-contents entry that points at its file.
    public void assignSpineTitles() {
        // Matching uses the URL-decoded file name only, ignoring folders and case: a spine url
        // ".../Text/ch%201.xhtml" and an entry href "ch%201.xhtml" both give "ch 1.xhtml". The
        // first matching entry wins.
        for (int i = 0; i < this.spineItems.size(); i++) {
            SpineItem si = (SpineItem) this.spineItems.get(i);
            String title = null;
            try {
                SpineItem current = (SpineItem) this.spineItems.get(i);
                String spineFileName = URLDecoder.decode(new File(current.url).getName(), "UTF-8");
                for (int j = 0; j < this.toc.getCount(); j++) {
                    PageData entry = this.toc.getPage(j);
                    String href = entry.href;
                    // Entry hrefs are stored without their fragment, so indexOf returns -1 and
                    // substring(0) keeps the whole href.
                    String target = href.substring(href.indexOf("#") + 1);
                    if (URLDecoder.decode(new File(target).getName(), "UTF-8").equalsIgnoreCase(spineFileName)) {
                        title = entry.title;
                        break;
                    }
                }
                // Only the first spine item gets the fallback title "Title"; other items without a
                // match get null.
                if (title == null && i == 0) {
                    title = "Title";
                }
            } catch (Exception e) {
            }
            si.title = title;
        }
    }

    /**
     * Returns the title assigned by assignSpineTitles for spine positions 0 to size-1, and an
     * empty string when the spine is empty or the index is past the end. Before the posted
     * buildToc has run, the titles are not yet assigned.
     */
    public String getTitle(int index) {
        ArrayList arrayList = this.spineItems;
        if (arrayList == null || arrayList.size() == 0) {
            return "";
        }
        if (index > this.spineItems.size() - 1) {
            return "";
        }
        return ((SpineItem) this.spineItems.get(index)).title;
    }

    /**
     * Maps a table-of-contents href to a spine index. It tries the decoded href as an exact
     * hrefToId key, then falls back to the last manifest item whose href contains it. For example,
     * "ch2.xhtml" finds the item "Text/ch2.xhtml" and takes its id. The id is then looked up in
     * idToIndex.
     */
    public int indexOfHref(String href) {
        String href2 = null;
        try {
            href2 = URLDecoder.decode(href, "UTF-8");
        } catch (Exception e) {
        }
        String id = (String) this.hrefToId.get(href2);
        if (id == null || id.length() == 0) {
            int i = 0;
            while (true) {
                if (i >= this.manifestItems.size()) {
                    break;
                }
                ManifestItem item = (ManifestItem) this.manifestItems.get(i);
                if (item.href.contains(href2)) {
                    id = item.id;
                }
                i++;
            }
        }
        int index = 0;
        if (id != null && id.length() != 0) {
            try {
                // An id that is not in the spine, such as a non-linear item removed by buildSpine,
                // unboxes a null and throws; the catch leaves the index at 0.
                index = (Integer) this.idToIndex.get(id);
            } catch (Exception e2) {
            }
        }
        return index;
    }

    public void readDisplayOptions() {
        // The file sits at a fixed path under META-INF; any failure, including a missing file,
        // leaves fixedLayout false, and parseOpf can still set it afterwards.
        this.displayOptionsPath = this.bookPath + "/META-INF/com.apple.ibooks.display-options.xml";
        try {
            parseDisplayOptionsXml();
        } catch (Exception e) {
            this.fixedLayout = false;
        }
    }

    public void setBaseUrl(int localServerPort) {
        boolean connected = false;
        if ((!this.baseUrl.isEmpty()) && (!this.fileName.isEmpty())) {
            if (this.bookPath.isEmpty()) {
                String str = this.baseUrl;
                // Removes one trailing slash so that the joins below do not produce "//".
                if (str.charAt(str.length() - 1) == '/') {
                    String str2 = this.baseUrl;
                    this.baseUrl = str2.substring(0, str2.length() - 1);
                }
                if (this.useFileUrl) {
                    this.baseUrl = "file://" + this.baseUrl;
                } else {
                    String host2 = "http://";
                    // An empty host means localhost; with no context the configured host is used
                    // without any settings check.
                    if (this.host == null || this.host.isEmpty()) {
                        host2 = host2 + "localhost";
                    } else if (this.context == null) {
                        host2 = host2 + this.host;
                    } else {
                        // In airplane mode the configured host is unreachable, so fall back to localhost.
                        if (Settings.System.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                            connected = true;
                        }
                        if (connected) {
                            host2 = host2 + "localhost";
                        } else {
                            host2 = host2 + this.host;
                        }
                    }
                    this.baseUrl = host2 + ":" + localServerPort;
                }
                String str22 = this.fileName;
                String fileName2 = null;
                if (str22 != null) {
                    // Only the last extension is removed: "a.b.epub" gives "a.b", and a name
                    // without a dot is kept whole.
                    int lastIndexOf = str22.lastIndexOf(".");
                    if (lastIndexOf != -1) {
                        fileName2 = this.fileName.substring(0, lastIndexOf);
                    } else {
                        fileName2 = this.fileName;
                    }
                }
                this.bookName = fileName2;
                this.bookPath = this.baseUrl + "/" + this.bookName;
                return;
            }
            return;
        }
        // sneakyThrow lets this checked exception leave a method that declares none.
        throw sneakyThrow(new PlaybackException("FileName or BaseDirectory is mission."));
    }

    /**
     * Checks the environment before parsing. It sends one error for each problem found: book file
     * not found (code 1), the permission check (code 2) and blocked cleartext traffic to localhost
     * (code 3). It throws only after all checks have run, so every detected problem is broadcast
     * before the exception.
     */
    public final void diagnose() {
        boolean isError = false;
        String str = this.fileName;
        String fileNameWithoutExtension = null;
        if (str != null) {
            int lastIndexOf = str.lastIndexOf(".");
            if (lastIndexOf != -1) {
                fileNameWithoutExtension = this.fileName.substring(0, lastIndexOf);
            } else {
                fileNameWithoutExtension = this.fileName;
            }
        }
        // With baseUrl "/data/books" and fileName "moby.epub", the book is looked for at
        // "/data/books/moby/moby.epub" or at "/data/books/moby.epub".
        String drmFilePath = this.baseUrl + File.separator + fileNameWithoutExtension + File.separator + this.fileName;
        String normalFilePath = this.baseUrl + File.separator + this.fileName;
        File drmFile = new File(drmFilePath);
        File normalFile = new File(normalFilePath);
        if (!drmFile.exists() && !normalFile.exists()) {
            isError = true;
            StringBuilder sb = new StringBuilder();
            sb.append(this.fileName);
            sb.append(" is not fount at \n");
            sb.append(normalFilePath);
            sb.append(" \nor \n");
            sb.append(drmFilePath);
            sendError(sb.toString(), 1, 1);
        }
        // Only from API level 23 on: a nonzero result from d_2.b for the context counts as an
        // error.
        if (Build.VERSION.SDK_INT >= 23 && android.support.v4.media.d_2.b(this.context) != 0) {
            isError = true;
            sendError("PERMISSION.INTERNET must be Granted!. \nAdd  <uses-permission android:name=\"android.permission.INTERNET\" /> in AndroidManifex.xml.", 2, 1);
        }
        // Probes localhost with a 100 ms connect timeout. Only a failure whose message reports
        // blocked cleartext traffic counts; a refused or timed-out connection is ignored.
        try {
            URLConnection c = new URL("http://localhost").openConnection();
            c.setConnectTimeout(100);
            c.connect();
        } catch (Exception e) {
            if (e.getMessage().contains("Cleartext HTTP traffic to localhost not permitted")) {
                isError = true;
                sendError("The access to localhost must be allowed!\nmake \"nework_security.xml\" in your project  Android > res > xml.\n\n<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<network-security-config>\n    <domain-config cleartextTrafficPermitted=\"true\">\n        <domain includeSubdomains=\"true\">127.0.0.1</domain>\n        <domain includeSubdomains=\"true\">localhost</domain>\n    </domain-config>\n</network-security-config>\n\nAdd android:networkSecurityConfig=\"@xml/network_security\" in Application element in AndroidManifest.xml.", 3, 1);
            }
        }
        if (isError) {
            throw sneakyThrow(new PlaybackException("SKYERROR is detected while diagnosing setting."));
        }
    }

    /**
     * Fetches every manifest stylesheet, chosen by ".css" in its href, from opfDir and sets
     * rightToLeft when any of them contains a case-sensitive "direction: rtl", with spaces allowed
     * around the colon. It never sets rightToLeft to false. A stylesheet that cannot be read is
     * skipped.
     */
    public void checkRtlCss() {
        String directionValue = "";
        for (int i = 0; i < this.manifestItems.size(); i++) {
            ManifestItem item = (ManifestItem) this.manifestItems.get(i);
            if (item.href.contains(".css")) {
                try {
                    String cssStr = readStream(new URL(this.opfDir + "/" + item.href).openConnection().getInputStream());
                    // "direction : rtl;" matches, while "direction:RTL" and "direction: ltr" do
                    // not.
                    Pattern p = Pattern.compile("direction\\s*:\\s*rtl");
                    Matcher m = p.matcher(cssStr);
                    if (!m.find()) {
                        directionValue = "";
                    } else {
                        directionValue = m.group(0);
                    }
                } catch (IOException e) {
                }
                if (directionValue == null) {
                    return;
                }
                if (!directionValue.isEmpty()) {
                    this.rightToLeft = true;
                }
            }
        }
    }

    // Looks up the NCX document first (navType 0), then an item with id "toc" or a "nav" item (navType 1).
    public final String findTocHref() {
        // A tocId that is empty or contains "null" is reset to "ncx" before the first search.
        // After that search fails, tocId stays "toc". When nothing matches the method returns
        // null, which parseNavPoints and parseAnchors then treat as having no table of contents.
        if (this.tocId == null || this.tocId.length() == 0 || this.tocId.contains("null")) {
            this.tocId = "ncx";
        }
        int i = 0;
        while (true) {
            if (i >= this.manifestItems.size()) {
                break;
            }
            ManifestItem item = (ManifestItem) this.manifestItems.get(i);
            if (item.id.equals(this.tocId)) {
                this.navType = 0;
                return item.href;
            }
            i++;
        }
        this.tocId = "toc";
        int i2 = 0;
        while (true) {
            if (i2 >= this.manifestItems.size()) {
                break;
            }
            ManifestItem item2 = (ManifestItem) this.manifestItems.get(i2);
            if (item2.id.equals(this.tocId)) {
                this.navType = 1;
                return item2.href;
            }
            i2++;
        }
        int i3 = 0;
        while (true) {
            if (i3 >= this.manifestItems.size()) {
                return null;
            }
            ManifestItem item3 = (ManifestItem) this.manifestItems.get(i3);
            // The third pass matches by substring of the properties attribute, so "nav" in any
            // position selects the item.
            if (item3.properties.contains("nav")) {
                this.navType = 1;
                return item3.href;
            }
            i3++;
        }
    }

    /**
     * Resolves each spine itemref to its href and full url, and its media-overlay url if it has
     * one. It then moves non-linear items into nonLinearItems, records each idref's position in
     * idToIndex, and reverses the order for fixed-layout right-to-left books. Exceptions are
     * printed and swallowed, so parseOpf continues with whatever was completed.
     */
    public void buildSpine() {
        ArrayList arrayList = this.manifestItems;
        try {
            String ncx2 = findTocHref();
            // Holds opfDir plus the table-of-contents href; when no table of contents is found the
            // path ends in "/null".
            this.ncxPath = this.opfDir + "/" + ncx2;
            int nonNoSize = this.spineItems.size();
            String mediaOverlayHref = null;
            for (int i = 0; i < this.spineItems.size(); i++) {
                SpineItem si = (SpineItem) this.spineItems.get(i);
                String siIdref = si.idref;
                // An idref with no manifest item gives a null href and a url ending in "/null".
                String siHref = hrefById(siIdref);
                si.url = this.opfDir + "/" + siHref;
                si.href = siHref;
                boolean isDupplicated = false;
                int j = 0;
                while (true) {
                    if (j >= arrayList.size()) {
                        break;
                    }
                    ManifestItem item = (ManifestItem) arrayList.get(j);
                    if (item.id.equals(siIdref)) {
                        if (item.hasMediaOverlay) {
                            isDupplicated = true;
                        }
                        break;
                    } else {
                        j++;
                    }
                }
                // The item's media-overlay attribute is an id, and it is resolved to an href
                // through the manifest in the same way as the spine itemref.
                if (isDupplicated) {
                    ManifestItem item2 = null;
                    int j2 = 0;
                    while (true) {
                        if (j2 >= arrayList.size()) {
                            break;
                        }
                        item2 = (ManifestItem) arrayList.get(j2);
                        if (item2.id.equals(siIdref)) {
                            mediaOverlayHref = item2.mediaOverlay;
                            break;
                        }
                        j2++;
                    }
                    String mediaOverlayHref2 = hrefById(mediaOverlayHref);
                    // Takes the last path segment without any query: "Audio/ch 1.smil?x" gives "ch
                    // 1.smil". A value without a slash does not match and is kept whole.
                    String fileName2 = mediaOverlayHref2.replaceFirst(".*/([^/?]+).*", "$1");
                    // Only the file name is URL-encoded, and URLEncoder turns spaces into '+':
                    // "Audio/ch 1.smil" becomes "Audio/ch+1.smil".
                    String mediaOverlayHref3 = mediaOverlayHref2.replace(fileName2, URLEncoder.encode(fileName2, "UTF-8"));
                    si.mediaOverlayUrl = this.opfDir + "/" + mediaOverlayHref3;
                    si.hasMediaOverlay = true;
                }
            }
            for (SpineItem si2 : (ArrayList<SpineItem>) this.spineItems) {
                // Matches "no" by substring. These items are copied to nonLinearItems in spine
                // order before they are removed from spineItems.
                if (si2.linear.contains("no")) {
                    this.nonLinearItems.add(si2);
                }
            }
            // Removing from the end backwards keeps the indexes not yet visited valid; nonNoSize
            // is the size before any removal.
            for (int i2 = nonNoSize - 1; i2 >= 0; i2--) {
                if (((SpineItem) this.spineItems.get(i2)).linear.contains("no")) {
                    this.spineItems.remove(i2);
                }
            }
            for (int i3 = 0; i3 < this.spineItems.size(); i3++) {
                SpineItem si3 = (SpineItem) this.spineItems.get(i3);
                // Positions after non-linear removal; the loop below overwrites every entry with
                // the final display positions.
                this.idToIndex.put(si3.idref, i3);
            }
            ArrayList list = new ArrayList();
            // For an odd count the last item is put first. The loop below then adds the rest from
            // the second-to-last down, so [A,B,C,D,E] becomes [E,D,C,B,A] and [A,B,C,D] becomes
            // [D,C,B,A]. Outside the reversal case this list is discarded.
            if (this.spineItems.size() % 2 != 0) {
                list.add((SpineItem) this.spineItems.get(this.spineItems.size() - 1));
            }
            // Fixed-layout right-to-left books are shown in reverse spine order.
            if (this.fixedLayout && this.rightToLeft) {
                for (int i4 = this.spineItems.size() - 1 - list.size(); i4 >= 0; i4--) {
                    list.add((SpineItem) this.spineItems.get(i4));
                }
                this.spineItems = list;
            }
            // The stored index and idToIndex always describe the final order, so indexOfHref and
            // getChapterPosition see the reversed positions.
            for (int i5 = 0; i5 < this.spineItems.size(); i5++) {
                ((SpineItem) this.spineItems.get(i5)).index = i5;
                this.idToIndex.put(((SpineItem) this.spineItems.get(i5)).idref, i5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the href of the first manifest item whose id equals the argument exactly, with case
     * counted, or null when there is none.
     */
    public String hrefById(String id) {
        for (int i = 0; i < this.manifestItems.size(); i++) {
            ManifestItem item = (ManifestItem) this.manifestItems.get(i);
            if (item.id.equals(id)) {
                return item.href;
            }
        }
        return null;
    }

    /**
     * Creates a parser with no context, so sendError broadcasts nothing and setBaseUrl uses host
     * without any settings check. Collections start empty, and host "" means localhost.
     */
    public EpubParser() {
        new String();
        new ArrayList<>();
        new String();
        new String();
        new String();
        new String();
        this.author = new String();
        new String();
        new String();
        new String();
        new String();
        new String();
        this.language = new String();
        this.date = new String();
        this.uid = new String();
        new String();
        this.manifestItems = new ArrayList<>();
        this.spineItems = new ArrayList<>();
        this.guideRefs = new ArrayList<>();
        this.nonLinearItems = new ArrayList<>();
        this.toc = new PageList();
        this.tocId = new String();
        this.parsed = false;
        this.hrefToId = new HashMap<>();
        this.idToIndex = new HashMap<>();
        this.rightToLeft = false;
        this.verticalText = false;
        this.coverId = "";
        this.coverItem = null;
        this.useFileUrl = false;
        this.pubCoderGenerated = false;
        this.sigil = false;
        this.host = "";
        this.platforms = new ArrayList();
        this.context = null;
        this.useFileUrl = false;
    }

    /**
     * Same as the no-argument form, but errors are broadcast through the given context and it is
     * used for the settings lookup in setBaseUrl.
     */
    public EpubParser(Context context2) {
        new String();
        new ArrayList<>();
        new String();
        new String();
        new String();
        new String();
        this.author = new String();
        new String();
        new String();
        new String();
        new String();
        new String();
        this.language = new String();
        this.date = new String();
        this.uid = new String();
        new String();
        this.manifestItems = new ArrayList<>();
        this.spineItems = new ArrayList<>();
        this.guideRefs = new ArrayList<>();
        this.nonLinearItems = new ArrayList<>();
        this.toc = new PageList();
        this.tocId = new String();
        this.parsed = false;
        this.hrefToId = new HashMap<>();
        this.idToIndex = new HashMap<>();
        this.rightToLeft = false;
        this.verticalText = false;
        this.coverId = "";
        this.coverItem = null;
        this.useFileUrl = false;
        this.pubCoderGenerated = false;
        this.sigil = false;
        this.host = "";
        this.platforms = new ArrayList();
        this.context = context2;
        this.useFileUrl = false;
    }

    public EpubParser(Context context2, boolean useFileUrl2) {
        new String();
        new ArrayList<>();
        new String();
        new String();
        new String();
        new String();
        this.author = new String();
        new String();
        new String();
        new String();
        new String();
        new String();
        this.language = new String();
        this.date = new String();
        this.uid = new String();
        new String();
        this.manifestItems = new ArrayList<>();
        this.spineItems = new ArrayList<>();
        this.guideRefs = new ArrayList<>();
        this.nonLinearItems = new ArrayList<>();
        this.toc = new PageList();
        this.tocId = new String();
        this.parsed = false;
        this.hrefToId = new HashMap<>();
        this.idToIndex = new HashMap<>();
        this.rightToLeft = false;
        this.verticalText = false;
        this.coverId = "";
        this.coverItem = null;
        this.useFileUrl = false;
        this.pubCoderGenerated = false;
        this.sigil = false;
        this.host = "";
        this.platforms = new ArrayList();
        this.context = context2;
        this.useFileUrl = useFileUrl2;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }


    /**
     * Null when built with the no-argument constructor; used for error broadcasts, the settings
     * lookup and diagnose.
     */
    public final Context context;
    /**
     * A directory path on disk until setBaseUrl runs, and after that the URL prefix with scheme,
     * host and port.
     */
    public String baseUrl = new String();
    /**
     * The book's file name with its extension; bookName is this name without the last extension.
     */
    public String fileName = new String();
    /**
     * Empty until setBaseUrl fills it; once it is non-empty, setBaseUrl returns without changes.
     * Every META-INF file is read relative to it.
     */
    public String bookPath = new String();
    /**
     * Full URL of the package document, and opfDir is its parent; every manifest href is joined to
     * opfDir.
     */
    public String opfPath = new String();
    public String opfDir = new String();
    /**
     * Set by buildSpine and read by buildToc.
     */
    public String ncxPath = new String();
    public String bookName = new String();
    /**
     * Filled by parseOpf from the last creator, language and date; language is an empty string
     * when there is none, which the direction tests depend on.
     */
    public String author;
    public String language;
    public String date;
    public final String uid;
    /**
     * False by default; set by the display-options file and possibly set again by the package
     * document's rendition:layout.
     */
    public boolean fixedLayout;
    /** rendition:spread is set and not none: two pages side by side where the screen allows. */
    public boolean spreadEnabled;

    /** Where a chapter starts in the book, as a fraction of the spine (0 for the first). */
    public double getChapterPosition(int chapterIndex) {
        // Uses the spine after non-linear removal: with 10 items, chapter 3 gives 0.3, and an
        // empty spine gives 0.0 instead of dividing by zero.
        int count = spineItems.size();
        return count == 0 ? 0.0 : (double) chapterIndex / count;
    }
    /**
     * Null until parseEncryption gets past reading encryption.xml.
     */
    public KeyInfo encryption;
    public String displayOptionsPath;
    public final ArrayList manifestItems;
    /**
     * 0 means an NCX file and 1 an EPUB 3 navigation document; set by findTocHref and read by
     * buildToc.
     */
    public int navType;
    /**
     * Not final because buildSpine may replace it with the reversed list.
     */
    public ArrayList spineItems;
    public final ArrayList guideRefs;
    /**
     * Spine items whose linear value contains "no", in original spine order; they are not in
     * spineItems or idToIndex.
     */
    public final ArrayList nonLinearItems;
    public String tocId;
    /**
     * True once parseBook finishes its synchronous steps, before the posted table-of-contents
     * build has run.
     */
    public boolean parsed;
    /**
     * Decoded manifest href to manifest id; idToIndex maps a spine idref to its Integer position
     * in spineItems.
     */
    public final HashMap hrefToId;
    public final HashMap idToIndex;
    /**
     * Can be set by the spine's progression direction, by the book's language or by a stylesheet;
     * only the package-document sources affect the spine order.
     */
    public boolean rightToLeft;
    public boolean verticalText;
    public String coverId;
    public ManifestItem coverItem;
    public boolean useFileUrl;
    public boolean pubCoderGenerated;
    public boolean sigil;
    public String host;
    /**
     * One PlatformEntry per platform element from the display-options file, each holding its
     * options.
     */
    public final ArrayList platforms;

    /**
     * 0 for auto, 1 for landscape and 2 for portrait, as set from rendition:orientation.
     */
    public int orientation = 0;
}
