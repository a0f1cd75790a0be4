/*
 * Runs a Python server process for one test and publishes its base URL as the system property
 * ekitap.api.url; close undoes both. The constructor blocks until the server's first stdout line,
 * so requests can be made as soon as it returns.
 */
package com.alrevik.ekitapyurdu;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the REST server stand-in (stubs/server/server.py) on a free loopback port and points the
 * app's base URL (the ekitap.api.url setting) at it.
 */
public final class ServerStandIn implements AutoCloseable {
    private final Process process;
    public final String baseUrl;

    public ServerStandIn(String... flags) throws IOException {
        String[] command = new String[4 + flags.length];
        command[0] = "python3";
        command[1] = new File("stubs/server/server.py").getAbsolutePath();
        command[2] = "--port";
        // Port 0 lets the operating system choose a free port, which the server then reports.
        command[3] = "0";
        System.arraycopy(flags, 0, command, 4, flags.length);
        // The server's stderr goes to the test's own stderr, so its errors show in the test
        // output.
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        // null means the process ended before printing anything. Either failure kills the process
        // and throws.
        if (first == null || !first.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("server stand-in did not start: " + first);
        }
        // "listening on X" gives baseUrl X and the property X + "v1/", so X must end with "/" for
        // the path to join correctly.
        baseUrl = first.substring("listening on ".length()).trim();
        System.setProperty("ekitap.api.url", baseUrl + "v1/");
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("ekitap.api.url");
    }
}
