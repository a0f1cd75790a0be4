/*
 * Collects written bytes in a growing list of arrays. The first array holds 1024 bytes, and each
 * newly allocated one is at least double the previous, so earlier bytes are never moved. The write
 * methods fill the current array and call addChunk when it is full. toByteArray and toString join
 * the arrays back into one copy of the first count bytes. The writes and toByteArray lock on the
 * buffer.
 */
package app.reader;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A byte buffer that stores data in a list of chunks instead of one big array,
 * so growing it never copies the existing contents.
 */
public final class ChunkedByteBuffer extends OutputStream {
    public final ArrayList chunks;
    public byte[] currentChunk;
    /**
     * Total bytes written across all chunks.
     */
    public int count;
    public int chunkIndex;
    /**
     * Number of bytes held in the chunks before currentChunk, so count - chunkStart is the write
     * position inside it.
     */
    public int chunkStart;
    public static final byte[] EMPTY_BYTES = new byte[0];

    public ChunkedByteBuffer() {
        super();
        this.chunks = new ArrayList();
        addChunk(1024);
    }

    public synchronized byte[] toByteArray() {
        byte[] byteArray;
        // An empty buffer returns the shared empty array rather than allocating.
        if (this.count == 0) {
            byteArray = EMPTY_BYTES;
        } else {
            byteArray = new byte[this.count];
            int bytesRead = 0;
            int bytesToWrite = this.count;
            int i = 0;
            while ((i < this.chunks.size())) {
                byte[] array2 = (byte[]) this.chunks.get(i);
                int length2 = array2.length;
                // Only the written part of the last chunk is copied, and the loop stops once count
                // bytes have been taken.
                length2 = Math.min(length2, bytesToWrite);
                System.arraycopy(array2, 0, byteArray, bytesRead, length2);
                bytesToWrite = bytesToWrite - length2;
                bytesRead = bytesRead + length2;
                if (bytesToWrite == 0) break;
                i = i + 1;
            }
        }
        return byteArray;
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(toByteArray());
    }

    public void addChunk(int size) {
        // When a later chunk is already in the list, it is reused instead of allocating a new one.
        if (this.chunkIndex < this.chunks.size() - 1) {
            this.chunkStart = this.chunkStart + this.currentChunk.length;
            ArrayList chunks = this.chunks;
            this.chunkIndex = this.chunkIndex + 1;
            this.currentChunk = (byte[]) chunks.get(this.chunkIndex);
            return;
        }
        if (this.currentChunk == null) {
            this.chunkStart = 0;
        } else {
            int maxCapacity = this.currentChunk.length << 1;
            // The new chunk is twice the current one or big enough for the requested total,
            // whichever is larger. Writing 10000 bytes into a fresh buffer fills the first 1024
            // bytes, then addChunk(10000) with chunkStart 0 makes a 10000-byte chunk that holds
            // the other 8976.
            maxCapacity = Math.max(maxCapacity, size - this.chunkStart);
            this.chunkStart = this.chunkStart + this.currentChunk.length;
            size = maxCapacity;
        }
        this.chunkIndex = this.chunkIndex + 1;
        this.currentChunk = new byte[size];
        this.chunks.add(this.currentChunk);
    }

    @Override
    public synchronized void write(int c) {
        int availableCapacity = this.count - this.chunkStart;
        // The current chunk is full when its used part equals its length, so the byte goes to
        // index 0 of the next chunk.
        if (availableCapacity == this.currentChunk.length) {
            addChunk(this.count + 1);
            availableCapacity = 0;
        }
        this.currentChunk[availableCapacity] = (byte) c;
        this.count = this.count + 1;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        // The offset + length < 0 test catches int overflow of the sum, and the whole check runs
        // before the lock is taken.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) throw new IndexOutOfBoundsException();
        if (length == 0) return;
        synchronized (this) {
            int newCount = this.count + length;
            int availableCapacity = this.count - this.chunkStart;
            int remaining = length;
            while ((remaining > 0)) {
                // availableCapacity is really the write position in the current chunk, so this
                // copies as much as the chunk still has room for.
                int bytesToWrite = Math.min(remaining, this.currentChunk.length - availableCapacity);
                System.arraycopy(buffer, offset + length - remaining, this.currentChunk, availableCapacity, bytesToWrite);
                remaining = remaining - bytesToWrite;
                if (remaining > 0) {
                    addChunk(newCount);
                    availableCapacity = 0;
                }
            }
            // count is raised once, after every chunk needed has been filled.
            this.count = newCount;
        }
    }

    /**
     * There is nothing to release, and the buffer stays writable after close.
     */
    @Override
    public void close() {
    }
}
