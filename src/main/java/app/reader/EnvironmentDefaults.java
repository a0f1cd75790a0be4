package app.reader;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class EnvironmentDefaults {

    /**
     * Always 0; the static block assigns nothing else.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Separator and line-ending probes; their results are not kept.
        char separatorChar = File.separatorChar;
        // The writer only receives one line separator, so a small initial capacity is enough.
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }
}
