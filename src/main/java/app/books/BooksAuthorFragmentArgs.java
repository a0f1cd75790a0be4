/*
 * Reads the arguments for an author's book-list screen out of a navigation Bundle and keeps them
 * in one map. fromBundle fills the values map with an integer authorId, a non-null title and a
 * fromExplore flag that defaults to false, or it throws. The getters unbox entries from that map.
 * equals, hashCode and toString all read through the getters, so they need all three keys present,
 * which fromBundle ensures.
 */
package app.books;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class BooksAuthorFragmentArgs
  implements NavArgs
{
  /**
   * Keys are "authorId" (Integer), "title" (String) and "fromExplore" (Boolean). The map is public
   * and mutable, and the getters cast and unbox without checks, so an instance made with new and
   * left without "authorId" throws a NullPointerException in getAuthorId.
   */
  public final HashMap values = new HashMap();

  public static BooksAuthorFragmentArgs fromBundle(Bundle bundle)
  {
    BooksAuthorFragmentArgs args = new BooksAuthorFragmentArgs();
    bundle.setClassLoader(BooksAuthorFragmentArgs.class.getClassLoader());
    // authorId has no default, so a bundle without it is rejected with IllegalArgumentException
    // rather than read as 0.
    if (bundle.containsKey("authorId"))
      args.values.put("authorId", Integer.valueOf(bundle.getInt("authorId")));
    else
      throw new IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue");
    if (bundle.containsKey("title"))
    {
      String title = bundle.getString("title");
      // A "title" key that is present but holds null is rejected the same way as a missing key.
      if (title != null)
        args.values.put("title", title);
      else
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    else
    {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // fromExplore is the only optional argument; when it is absent, false is stored so
    // getFromExplore can still unbox it.
    if (bundle.containsKey("fromExplore"))
      args.values.put("fromExplore", Boolean.valueOf(bundle.getBoolean("fromExplore")));
    else
      args.values.put("fromExplore", Boolean.valueOf(false));
    return args;
  }

  public final int getAuthorId()
  {
    return ((Integer)this.values.get("authorId")).intValue();
  }

  public final boolean getFromExplore()
  {
    return ((Boolean)this.values.get("fromExplore")).booleanValue();
  }

  public final String getTitle()
  {
    return (String)this.values.get("title");
  }

  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other != null)
    {
      Class otherClass = other.getClass();
      if (BooksAuthorFragmentArgs.class == otherClass)
      {
        BooksAuthorFragmentArgs that = (BooksAuthorFragmentArgs)other;
        // Key presence must match on both sides before values are compared.
        if (this.values.containsKey("authorId") != that.values.containsKey("authorId"))
          return false;
        if (getAuthorId() != that.getAuthorId())
          return false;
        if (this.values.containsKey("title") != that.values.containsKey("title"))
          return false;
        // Titles are compared null-safely: two null titles count as equal, and null against
        // non-null does not.
        if (getTitle() != null)
        {
          if (!getTitle().equals(that.getTitle()))
            return false;
        }
        else if (that.getTitle() != null)
        {
          return false;
        }
        if (this.values.containsKey("fromExplore") != that.values.containsKey("fromExplore"))
          return false;
        return getFromExplore() == that.getFromExplore();
      }
    }
    return false;
  }

  public final int hashCode()
  {
    int authorId = getAuthorId();
    int titleHash = 0;
    if (getTitle() != null)
      titleHash = getTitle().hashCode();
    // Example: authorId 5, title "A" (hash 65), fromExplore true gives (5 + 31) * 31 = 1116, then
    // (65 + 1116) * 31 = 36611, then + 1 = 36612. Int overflow wraps silently.
    return ((getFromExplore() ? 1 : 0) + (titleHash + (authorId + 31) * 31) * 31);
  }

  /**
   * Example output: BooksAuthorFragmentArgs{authorId=5, title=A, fromExplore=true}.
   */
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("BooksAuthorFragmentArgs{");
    builder.append("authorId=");
    builder.append(getAuthorId());
    builder.append(", title=");
    builder.append(getTitle());
    builder.append(", fromExplore=");
    builder.append(getFromExplore());
    builder.append("}");
    return builder.toString();
  }
}
