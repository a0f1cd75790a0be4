/*
 * Navigation arguments for a publisher's book list screen, stored in a map under the names
 * publisherId, title and fromExplore. fromBundle is the only code shown that fills the map. It
 * checks the three keys in that order and throws IllegalArgumentException at the first missing key
 * or on a null title. The typed getters unbox the map values, so they assume the map was filled.
 * equals, hashCode and toString are all built from those getters.
 */
package app.publishers.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class BooksPublisherFragmentArgs implements NavArgs {
    /**
     * Values are an Integer, a String and a Boolean under their argument names. The map is public,
     * so callers can change it directly.
     */
    public final HashMap hashMap = new HashMap();

    public BooksPublisherFragmentArgs() {
    }

    public static BooksPublisherFragmentArgs fromBundle(Bundle bundle) {
        BooksPublisherFragmentArgs booksPublisherFragmentArgs = new BooksPublisherFragmentArgs();

        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(BooksPublisherFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("publisherId")) {
            throw new IllegalArgumentException("Required argument \"publisherId\" is missing and does not have an android:defaultValue");
        } else {
            // getInt returns 0 when the stored value is not an int. Only the containsKey check
            // above makes the key required.
            booksPublisherFragmentArgs.hashMap.put("publisherId", Integer.valueOf(bundle.getInt("publisherId")));

            if (!bundle.containsKey("title")) {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            } else {
                String string = bundle.getString("title");
                // A title key that is present but holds null is rejected with its own message,
                // separate from a missing key.
                if (string != null) {
                    booksPublisherFragmentArgs.hashMap.put("title", string);

                    if (!bundle.containsKey("fromExplore")) {
                        throw new IllegalArgumentException("Required argument \"fromExplore\" is missing and does not have an android:defaultValue");
                    } else {
                        booksPublisherFragmentArgs.hashMap.put("fromExplore", Boolean.valueOf(bundle.getBoolean("fromExplore")));
                        return booksPublisherFragmentArgs;
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
            }
        }
    }

    public boolean getFromExplore() {
        // If the key is absent, unboxing the null throws NullPointerException. The same holds for
        // getPublisherId.
        return (Boolean) this.hashMap.get("fromExplore");
    }

    public int getPublisherId() {
        return (Integer) this.hashMap.get("publisherId");
    }

    public String getTitle() {
        return (String) this.hashMap.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && BooksPublisherFragmentArgs.class == object.getClass()) {
            BooksPublisherFragmentArgs booksPublisherFragmentArgs = (BooksPublisherFragmentArgs) object;
            // Each argument is compared in two steps: first whether both maps hold the key, then
            // the value itself.
            if (this.hashMap.containsKey("publisherId") != booksPublisherFragmentArgs.hashMap.containsKey("publisherId")) {
                return false;
            } else if (getPublisherId() != booksPublisherFragmentArgs.getPublisherId()) {
                return false;
            } else if (this.hashMap.containsKey("title") != booksPublisherFragmentArgs.hashMap.containsKey("title")) {
                return false;
            } else if (getTitle() != null ? !getTitle().equals(booksPublisherFragmentArgs.getTitle()) : booksPublisherFragmentArgs.getTitle() != null) {
                return false;
            } else if (this.hashMap.containsKey("fromExplore") != booksPublisherFragmentArgs.hashMap.containsKey("fromExplore")) {
                return false;
            } else {
                return getFromExplore() == booksPublisherFragmentArgs.getFromExplore();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: publisherId 5, a title hash of 100 and fromExplore true give
        // ((5+31)*31+100)*31+1 = (1116+100)*31+1 = 37697.
        int iHashCode = (((getPublisherId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31;

        return iHashCode + (getFromExplore() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BooksPublisherFragmentArgs{publisherId=" + getPublisherId() + ", title=" + getTitle() + ", fromExplore=" + getFromExplore() + "}";
    }
}
