package app.net;

import java.util.Iterator;
import java.util.Map;

public final class Request {
   /**
    * The constructor does not set cacheControl, so it stays null until assigned.
    */
   public c_2 cacheControl;
   public final s_2 url;
   public final String method;
   public final q_2 headers;
   public final RequestBody body;
   public final Map tags;

   public Request(s_2 url, String method, q_2 headers, RequestBody body, Map tags) {
      yc.i_2.p("method", method);
      this.url = url;
      this.method = method;
      this.headers = headers;
      this.body = body;
      this.tags = tags;
   }

   public final String header(String name) {
      return this.headers.c(name);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Request{method=");
      builder.append(this.method);
      builder.append(", url=");
      builder.append(this.url);
      q_2 headerList = this.headers;
      // The header array holds name and value pairs
      if(headerList.s.length / 2 != 0) {
         builder.append(", headers=[");
         Iterator iterator = headerList.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if(index < 0) {
               d3.a_2.v();
               throw null;
            }

            xc.e_2 pair = (xc.e_2)next;
            String name = (String)pair.s;
            String value = (String)pair.t;
            // A comma goes before every pair except the first, so two headers print as [A:1, B:2].
            if(index > 0) {
               builder.append(", ");
            }

            builder.append(name);
            builder.append(':');
            builder.append(value);
            index = nextIndex;
         }

         builder.append(']');
      }

      Map tagMap = this.tags;
      if(!tagMap.isEmpty()) {
         builder.append(", tags=");
         builder.append(tagMap);
      }

      builder.append('}');
      String result = builder.toString();
      yc.i_2.o("StringBuilder().apply(builderAction).toString()", result);
      return result;
   }
}
