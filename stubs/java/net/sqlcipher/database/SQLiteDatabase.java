// Stand-in for net.sqlcipher.database.SQLiteDatabase (net.zetetic:android-database-sqlcipher 4.x):
// SQLCipher's native library can't load on this host. Only the member the app calls is here.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    /** The passphrase as UTF-8 bytes, as SQLCipher encodes it. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
    }
}
