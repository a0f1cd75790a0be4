/*
 * Reads and holds the navigation arguments for the main contents screen: an int bookId and a
 * non-null title. fromBundle is the only code here that fills the map. It fails with
 * IllegalArgumentException unless both keys are present, so the getters and equals assume a fully
 * built object.
 */
package app.contents;

import android.os.Bundle;

import java.util.HashMap;

public final class MainContentsFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keys are the argument names. bookId is stored boxed and getBookId unboxes it, so reading it
     * needs the key present.
     */
    public final HashMap arguments = new HashMap();

    public static MainContentsFragmentArgs fromBundle(Bundle bundle) {
        MainContentsFragmentArgs mainContentsFragmentArgs = new MainContentsFragmentArgs();
        // Lets the bundle load any parcelled values with this app's class loader.
        bundle.setClassLoader(MainContentsFragmentArgs.class.getClassLoader());
        // bookId is checked first, so a bundle missing both keys reports bookId.
        if (bundle.containsKey("bookId")) {
            int bookId = bundle.getInt("bookId");
            HashMap hashMap = mainContentsFragmentArgs.arguments;
            hashMap.put("bookId", Integer.valueOf(bookId));
            if (bundle.containsKey("title")) {
                String string = bundle.getString("title");
                if (string != null) {
                    hashMap.put("title", string);
                    return mainContentsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue");
    }

    public final int getBookId() {
        return ((Integer) this.arguments.get("bookId")).intValue();
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * Equal when both hold the same keys with equal values; the class check rejects any other
     * class.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MainContentsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MainContentsFragmentArgs mainContentsFragmentArgs = (MainContentsFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("bookId") != mainContentsFragmentArgs.arguments.containsKey("bookId") || getBookId() != mainContentsFragmentArgs.getBookId() || hashMap.containsKey("title") != mainContentsFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        // The title comparison tolerates null on both sides.
        if (getTitle() == null ? mainContentsFragmentArgs.getTitle() == null : getTitle().equals(mainContentsFragmentArgs.getTitle())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int titleHash;
        // For bookId 5 and a null title this gives (5 + 31) * 31 = 1116; a title of "a" adds 97,
        // giving 1213.
        int bookId = (getBookId() + 31) * 31;
        if (getTitle() != null) {
            titleHash = getTitle().hashCode();
        } else {
            titleHash = 0;
        }
        return bookId + titleHash;
    }

    public final String toString() {
        return "MainContentsFragmentArgs{bookId=" + getBookId() + ", title=" + getTitle() + "}";
    }
}
