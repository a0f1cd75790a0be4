/*
 * Process-wide static slot; the private constructor stops instances being made.
 */
package server;

/** The port of the reader's local content server; -1 until the reader picks one (49152..65531). */
public final class ServerPort {
    public static int port = -1;

    private ServerPort() {
    }
}
