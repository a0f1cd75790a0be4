/*
 * Typed navigation arguments for a books ad screen. fromBundle reads the required int adId and the
 * non-null strings name and imageUrl into the values map, and the getters cast them back out.
 * equals, hashCode and toString are all built from those three values.
 */
package ui.booksad;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unchecked")
public final class BooksAdFragmentArgs implements NavArgs {

  /**
   * Keys are the argument names. getAdId needs adId present, because unboxing a missing value
   * throws NullPointerException.
   */
  public final HashMap values = new HashMap();

  public BooksAdFragmentArgs() {
  }

  public static BooksAdFragmentArgs fromBundle(Bundle b2) {
    BooksAdFragmentArgs res = new BooksAdFragmentArgs();
    // The class loader is set before any read, so the Bundle unparcels with this app's classes.
    b2.setClassLoader(BooksAdFragmentArgs.class.getClassLoader());
    // Keys are checked in order adId, name, imageUrl, so a bundle missing both adId and name
    // reports adId.
    if (b2.containsKey("adId")) {
      int adId;
      adId = b2.getInt("adId");
      res.values.put("adId", adId);

    } else {
      throw new IllegalArgumentException("Required argument \"adId\" is missing and does not have an android:defaultValue");
    }
    if (b2.containsKey("name")) {
      String name;
      name = b2.getString("name");
      // A key that is present but holds null is rejected separately from a missing key.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      res.values.put("name", name);

    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (b2.containsKey("imageUrl")) {
      String imageUrl;
      imageUrl = b2.getString("imageUrl");
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      res.values.put("imageUrl", imageUrl);

    } else {
      throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }
    return res;

  }

  public int getAdId() {
    return (int) values.get("adId");
  }

  public String getName() {
    return (String) values.get("name");
  }

  public String getImageUrl() {
    return (String) values.get("imageUrl");
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BooksAdFragmentArgs that = (BooksAdFragmentArgs) object;
    // Key presence must match before values are compared, and adId is compared as a primitive int.
    if (values.containsKey("adId") != that.values.containsKey("adId")
        || getAdId() != that.getAdId()) {
      return false;
    }
    if (values.containsKey("name") != that.values.containsKey("name")) {
      return false;
    }
    // Null-safe comparison: two null names count as equal.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (values.containsKey("imageUrl") != that.values.containsKey("imageUrl")) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, adId 5 with null name and null imageUrl gives 31+5=36, then 36*31=1116, then
    // 1116*31=34596.
    result = 31 * result + getAdId();
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null strings print as "null".
    return "BooksAdFragmentArgs{"
        + "adId=" + getAdId()
        + ", name=" + getName()
        + ", imageUrl=" + getImageUrl()
        + "}";
  }
}
