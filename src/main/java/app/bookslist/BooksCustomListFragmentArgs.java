/*
 * Reads the title and customListId navigation arguments from a Bundle into a map and exposes them
 * through typed getters, with value-based equals, hashCode and toString. An instance not built
 * through fromBundle has an empty map, so getCustomListId would throw when unboxing null.
 */
package app.bookslist;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class BooksCustomListFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static BooksCustomListFragmentArgs fromBundle(Bundle bundle) {
        BooksCustomListFragmentArgs __result = new BooksCustomListFragmentArgs();
        // This is set before any read so that Parcelable values in the bundle unmarshal with the
        // app's class loader.
        bundle.setClassLoader(BooksCustomListFragmentArgs.class.getClassLoader());
        // Both arguments are required, and a missing key or a null title throws
        // IllegalArgumentException before anything is returned.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("customListId")) {
            int customListId;
            customListId = bundle.getInt("customListId");
            __result.arguments.put("customListId", customListId);
        } else {
            throw new IllegalArgumentException("Required argument \"customListId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final int getCustomListId() {
        // The cast unboxes the stored Integer, which fromBundle always puts in.
        return (int) arguments.get("customListId");
    }

    public final String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BooksCustomListFragmentArgs that = (BooksCustomListFragmentArgs) object;
        // Key presence is compared first, then the values, and the title comparison is null-safe.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("customListId") != that.arguments.containsKey("customListId")) {
            return false;
        }
        if (getCustomListId() != that.getCustomListId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: a null title with customListId 5 gives 31*1+0 = 31, then 31*31+5 = 966.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getCustomListId();
        return result;
    }

    @Override
    public final String toString() {
        return "BooksCustomListFragmentArgs{"
                + "title=" + getTitle()
                + ", customListId=" + getCustomListId()
                + "}";
    }
}
