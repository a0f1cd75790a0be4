/*
 * A non-null name paired with a value that may be null.
 */
package app.compat;

public final class NamedValue {
   public final String name;
   public final String value;

   public NamedValue(String name, String value) {
      yc.i_2.p("name", name);
      this.name = name;
      this.value = value;
   }
}
