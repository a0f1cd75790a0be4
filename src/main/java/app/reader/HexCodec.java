/*
 * Holds one static HexCodec reference, instance, which starts out null.
 */
package app.reader;

public final class HexCodec {
  static {
    "0123456789abcdef".toCharArray();
  }

  public static HexCodec instance = null;
}
