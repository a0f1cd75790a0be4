/*
 * FilterInputStream whose skip repeats until the requested count is reached, reading single bytes
 * when the wrapped stream skips none, and stops early at end of stream.
 */
package app.reader;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class SkippingInputStream extends FilterInputStream {

    public SkippingInputStream(ByteArrayInputStream byteArrayInputStream) {
        super(byteArrayInputStream);
    }

    @Override
    public final long skip(long j) throws IOException {
        long j2 = 0;
        // Returns the bytes actually skipped: skip(10) with 4 bytes left gives 4, and a count of
        // zero or less gives 0.
        while (j2 < j) {
            long skip = this.in.skip(j - j2);
            if (skip == 0) {
                // the stream refused to skip, so consume one byte by reading it
                if (read() < 0) {
                    break;
                }
                skip = 1;
            }
            j2 += skip;
        }
        return j2;
    }
}
