/*
 * Base for request bodies: length, media type, and writing to a sink.
 */
package app.net;

public abstract class RequestBody {
   public abstract long contentLength();

   public abstract u_2 contentType();

   public abstract void writeTo(je.g_2 sink);
}
