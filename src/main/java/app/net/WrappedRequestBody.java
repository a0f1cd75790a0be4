/*
 * A request body that either holds a je.i_2 value or forwards to another RequestBody, depending on
 * which constructor ran. contentLength and writeTo both switch on kind to pick the source.
 */
package app.net;

public final class WrappedRequestBody extends RequestBody {
   // 0: content is a byte string, 1: content is another request body
   public final int kind;
   public final Object content;
   public final u_2 mediaType;

   public WrappedRequestBody(u_2 mediaType, je.i_2 content) {
      super();
      this.kind = 0;
      this.mediaType = mediaType;
      this.content = content;
   }

   /**
    * The media type given here replaces the delegate's own, because the delegate's contentType is
    * never called.
    */
   public WrappedRequestBody(RequestBody delegate, u_2 mediaType) {
      super();
      this.kind = 1;
      this.content = delegate;
      this.mediaType = mediaType;
   }

   @Override
   public final long contentLength() {
      int currentKind = this.kind;
      Object currentContent = this.content;
      switch(currentKind) {
      case 0:
         return ((je.i_2)currentContent).c();
      // Every kind other than 0 is treated as a delegate, so length and bytes come from the
      // wrapped body.
      default:
         return ((RequestBody)currentContent).contentLength();
      }
   }

   @Override
   public final u_2 contentType() {
      return this.mediaType;
   }

   @Override
   public final void writeTo(je.g_2 sink) {
      int currentKind = this.kind;
      Object currentContent = this.content;
      switch(currentKind) {
      case 0:
         sink.B((je.i_2)currentContent);
         return;
      default:
         ((RequestBody)currentContent).writeTo(sink);
      }
   }
}
