/*
 * Holds the navigation argument bookId2 for the book detail screen, built from a Bundle by
 * fromBundle. The value sits in a HashMap under the key bookId2 and is read back as a String.
 * Equality, the hash and the text form all derive from that one value.
 */
package app.bookdetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class BookDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Fails fast: a missing key and a present but null value each throw IllegalArgumentException,
     * so every instance this returns holds a non-null bookId2.
     */
    public static BookDetailFragmentArgs fromBundle(Bundle bundle) {
        BookDetailFragmentArgs firstFragmentArgs = new BookDetailFragmentArgs();
        // Set before reading so that the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(BookDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bookId2")) {
            String string = bundle.getString("bookId2");
            if (string != null) {
                firstFragmentArgs.arguments.put("bookId2", string);
                return firstFragmentArgs;
            }

            throw new IllegalArgumentException("Argument \"bookId2\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"bookId2\" is missing and does not have an android:defaultValue");
    }

    public final String getBookId() {
        return (String) this.arguments.get("bookId2");
    }

    /** The Safe Args getter of argument bookId2, as BookDetailFragment reads it. */
    public final String getBookId2() {
        return getBookId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || BookDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }

        BookDetailFragmentArgs firstFragmentArgs = (BookDetailFragmentArgs) obj;
        boolean hasBookId = firstFragmentArgs.arguments.containsKey("bookId2");
        if (this.arguments.containsKey("bookId2") != hasBookId) {
            return false;
        }
        // Null-safe comparison in which two null ids count as equal, matching hashCode below.
        return (getBookId() != null ? getBookId().equals(firstFragmentArgs.getBookId()) : firstFragmentArgs.getBookId() == null) == true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus the id's hash, or 31 when the id is null, so equal arguments always give
        // equal hashes.
        return 31 + (getBookId() != null ? getBookId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BookDetailFragmentArgs{bookId2=" + getBookId() + "}";
    }
}
