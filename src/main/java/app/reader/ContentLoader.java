/*
 * Serves the book over HTTP on the loopback address. start binds the socket and runs this object
 * on a daemon thread, run accepts connections and gives each one its own daemon thread, and serve
 * answers one request per connection before closing it. Only GET and HEAD can get a 200 with the
 * file; everything else ends in a bodiless 404 or 405. release closes the socket, which ends the
 * accept loop.
 */
package app.reader;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.delegate.ServiceDelegate;
import epub.content.EpubResourceLoader;

/**
 * The reader's local content server: answers the WebViews' GET requests on 127.0.0.1:port with the
 * book's files, read through the book's content provider as baseDirectory + request path. The
 * filter holds back resources the view is not ready for (404 until it is).
 */
public final class ContentLoader implements Runnable {
    public final int port;
    public final String baseDirectory;
    public final ContentProvider provider;
    public final ServiceDelegate filter;
    private ServerSocket serverSocket;
    /**
     * Non-null while the server is started; start returns early while it is set, and release
     * clears it.
     */
    private Thread thread;

    public ContentLoader(int port, String baseDirectory, ContentProvider provider, ServiceDelegate filter) {
        this.port = port;
        // A null base becomes empty, so request paths then go to the provider as they came, each
        // starting with '/'.
        this.baseDirectory = baseDirectory == null ? "" : baseDirectory;
        this.provider = provider;
        this.filter = filter;
    }

    /**
     * Synchronized with release, so the two never interleave. A failed bind throws before any
     * field is set, so start can be tried again.
     */
    public synchronized void start() throws IOException {
        if (thread != null) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        serverSocket = socket;
        thread = new Thread(this, "ContentLoader-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops answering and frees the port. */
    public synchronized void release() {
        try {
            if (serverSocket != null) {
                // Closing makes the accept blocked in run throw, which ends the accept loop.
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        serverSocket = null;
        thread = null;
    }

    @Override
    public void run() {
        ServerSocket socket = serverSocket;
        while (socket != null && !socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "ContentLoader-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                break;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            // ISO-8859-1 maps every byte to one char, so the request line reads without decoding
            // errors.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            String line;
            // Reads up to the blank line that ends the headers, so the whole request is consumed
            // before the reply.
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            OutputStream out = s.getOutputStream();
            // For example, 'GET /OEBPS/ch1.xhtml?x=1 HTTP/1.1' gives 'GET' and
            // '/OEBPS/ch1.xhtml?x=1'. A null line, from a client that closed early, gives no parts
            // and so a 405.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                writeHead(out, 405, "Method Not Allowed", "text/plain", 0);
                return;
            }
            String path = parts[1];
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            // Decoding runs after the query is cut, and it turns '%20' and '+' into spaces.
            path = URLDecoder.decode(path, "UTF-8");
            // Padding with slashes lets a '..' segment match at the start, middle or end: '/x/..'
            // becomes '//x/../', which holds '/../' and gets a 404. Backslashes count as slashes
            // here.
            if (("/" + path.replace('\\', '/') + "/").contains("/../")) {
                writeHead(out, 404, "Not Found", "text/plain", 0);
                return;
            }
            // For example, base '/data/book' and path '/OEBPS/ch1.xhtml' give
            // '/data/book/OEBPS/ch1.xhtml'.
            String contentPath = baseDirectory + path;
            InputStream body = null;
            // A blocked path is never opened and gets the same 404 as a missing one; with no
            // filter, every path is opened.
            if (filter == null || !filter.isBlockedResource(contentPath)) {
                body = open(contentPath);
            }
            if (body == null) {
                writeHead(out, 404, "Not Found", "text/plain", 0);
                return;
            }
            try (InputStream stream = body) {
                // The length comes from a separate lookup, not from the stream, and writeHead
                // leaves out Content-Length when it is negative.
                long length = length(contentPath);
                writeHead(out, 200, "OK", mimeType(path), length);
                if (parts[0].equals("GET")) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                out.flush();
            }
        } catch (Exception e) {
            // Any failure, such as a client hanging up mid-transfer, is only logged, and the outer
            // try still closes the socket.
            Log.w("ContentLoader", "request failed: " + e.getMessage());
        }
    }

    /**
     * An EpubResourceLoader provider supplies the stream. Any other provider, null included, falls
     * back to a regular file on disk, and a path that is not a regular file gives null.
     */
    private InputStream open(String contentPath) throws IOException {
        if (provider instanceof EpubResourceLoader) {
            return ((EpubResourceLoader) provider).getInputStream(contentPath);
        }
        java.io.File file = new java.io.File(contentPath);
        return file.isFile() ? new java.io.FileInputStream(file) : null;
    }

    private long length(String contentPath) {
        if (provider instanceof EpubResourceLoader) {
            return ((EpubResourceLoader) provider).getLength(contentPath);
        }
        return new java.io.File(contentPath).length();
    }

    private static void writeHead(OutputStream out, int code, String reason, String type, long length) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(code).append(' ').append(reason).append("\r\n");
        head.append("Content-Type: ").append(type).append("\r\n");
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        head.append("Access-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Compares the lower-cased decoded path, so '.XHTML' also maps to application/xhtml+xml; an
     * unknown extension gets application/octet-stream.
     */
    static String mimeType(String path) {
        String p = path.toLowerCase(Locale.US);
        if (p.endsWith(".xhtml") || p.endsWith(".xht")) return "application/xhtml+xml";
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html";
        if (p.endsWith(".css")) return "text/css";
        if (p.endsWith(".js")) return "application/javascript";
        if (p.endsWith(".xml") || p.endsWith(".opf") || p.endsWith(".ncx")) return "application/xml";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".svg")) return "image/svg+xml";
        if (p.endsWith(".ttf")) return "font/ttf";
        if (p.endsWith(".otf")) return "font/otf";
        if (p.endsWith(".woff2")) return "font/woff2";
        if (p.endsWith(".woff")) return "font/woff";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
