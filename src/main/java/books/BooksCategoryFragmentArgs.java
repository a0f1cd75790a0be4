/*
 * Holds the navigation arguments for a category book list. fromBundle reads them from a Bundle
 * into a map, and typed getters expose them. category and title are required and title must be
 * non-null, while fromExplore defaults to true when absent. equals, hashCode and toString are
 * built from the same three values, so instances with equal arguments compare and hash alike.
 */
package books;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class BooksCategoryFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when category or title is missing or title is null; on
     * success all three keys are present, which the unboxing getters rely on.
     */
    public static BooksCategoryFragmentArgs fromBundle(Bundle bundle) {
        BooksCategoryFragmentArgs booksCategoryFragmentArgs = new BooksCategoryFragmentArgs();
        bundle.setClassLoader(BooksCategoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("category")) {
            booksCategoryFragmentArgs.arguments.put("category", Integer.valueOf(bundle.getInt("category")));
            if (!bundle.containsKey("title")) {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("title");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            booksCategoryFragmentArgs.arguments.put("title", string);
            if (bundle.containsKey("fromExplore")) {
                booksCategoryFragmentArgs.arguments.put("fromExplore", Boolean.valueOf(bundle.getBoolean("fromExplore")));
            } else {
                // An absent fromExplore reads back as true, not false.
                booksCategoryFragmentArgs.arguments.put("fromExplore", Boolean.TRUE);
            }
            return booksCategoryFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Integer, so the category key must be present, as fromBundle ensures.
     */
    public final int getCategory() {
        return ((Integer) this.arguments.get("category")).intValue();
    }

    public final boolean getFromExplore() {
        return ((Boolean) this.arguments.get("fromExplore")).booleanValue();
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && BooksCategoryFragmentArgs.class == object.getClass()) {
                BooksCategoryFragmentArgs booksCategoryFragmentArgs = (BooksCategoryFragmentArgs) object;
                // Key presence and value must both match for category, title and fromExplore, in
                // that order; titles are compared with equals in a null-safe way.
                if (this.arguments.containsKey("category") == booksCategoryFragmentArgs.arguments.containsKey("category") && getCategory() == booksCategoryFragmentArgs.getCategory() && this.arguments.containsKey("title") == booksCategoryFragmentArgs.arguments.containsKey("title")) {
                    if (getTitle() == null ? booksCategoryFragmentArgs.getTitle() != null : !getTitle().equals(booksCategoryFragmentArgs.getTitle())) {
                        return false;
                    }
                    return this.arguments.containsKey("fromExplore") == booksCategoryFragmentArgs.arguments.containsKey("fromExplore") && getFromExplore() == booksCategoryFragmentArgs.getFromExplore();
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: category 5, null title and fromExplore true give
        // ((5+31)*31+0)*31+1 = 34597.
        return ((((getCategory() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getFromExplore() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BooksCategoryFragmentArgs{category=" + getCategory() + ", title=" + getTitle() + ", fromExplore=" + getFromExplore() + "}";
    }
}
