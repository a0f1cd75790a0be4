/*
 * A request body backed by a slice of a byte array. Its length is the stored byteCount, and
 * writeTo passes the array, offset and count to the sink.
 */
package app.net;

public final class ByteArrayRequestBody extends RequestBody {
   public final u_2 mediaType;
   public final int byteCount;
   public final byte[] content;
   public final int offset;

   /**
    * The arguments come in the order content, byteCount, offset; swapping the two ints would write
    * the wrong slice.
    */
   public ByteArrayRequestBody(u_2 mediaType, byte[] content, int byteCount, int offset) {
      super();
      this.mediaType = mediaType;
      this.byteCount = byteCount;
      this.content = content;
      this.offset = offset;
   }

   @Override
   public final long contentLength() {
      return (long)this.byteCount;
   }

   @Override
   public final u_2 contentType() {
      return this.mediaType;
   }

   @Override
   public final void writeTo(je.g_2 sink) {
      sink.h(this.content, this.offset, this.byteCount);
   }
}
