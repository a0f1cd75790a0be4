/*
 * Holds two navigation arguments, listId and name, read from a Bundle and kept in a map.
 * fromBundle checks each key in turn and throws IllegalArgumentException at the first one that is
 * absent or null, so an instance it returns always holds both as non-null strings. equals,
 * hashCode and toString all read the values back through the getters.
 */
package ui.favorites.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class FavoriteBooksFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static FavoriteBooksFragmentArgs fromBundle(Bundle bundle) {
        FavoriteBooksFragmentArgs favoriteBooksFragmentArgs = new FavoriteBooksFragmentArgs();
        // The class loader is set before any value is read, so values in the bundle are
        // unparcelled with this class's loader.
        bundle.setClassLoader(FavoriteBooksFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("listId")) {
            throw new IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("listId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value.");
        }
        HashMap hashMap = favoriteBooksFragmentArgs.arguments;
        // listId is stored before name is checked, but the half-filled object is dropped if the
        // name check throws.
        hashMap.put("listId", string);
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("name");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("name", string2);
        return favoriteBooksFragmentArgs;
    }

    public final String getListId() {
        return (String) this.arguments.get("listId");
    }

    public final String getName() {
        return (String) this.arguments.get("name");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FavoriteBooksFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FavoriteBooksFragmentArgs favoriteBooksFragmentArgs = (FavoriteBooksFragmentArgs) obj;
        // Key presence is compared first, so an instance that lacks listId never equals one that
        // holds it.
        if (this.arguments.containsKey("listId") != favoriteBooksFragmentArgs.arguments.containsKey("listId")) {
            return false;
        }
        if (getListId() == null ? favoriteBooksFragmentArgs.getListId() != null : !getListId().equals(favoriteBooksFragmentArgs.getListId())) {
            return false;
        }
        if (this.arguments.containsKey("name") != favoriteBooksFragmentArgs.arguments.containsKey("name")) {
            return false;
        }
        // Mirrors the listId test and decides the result: equal names, or both null, make the two
        // objects equal.
        if (getName() == null ? favoriteBooksFragmentArgs.getName() == null : getName().equals(favoriteBooksFragmentArgs.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the hash is (0 + 31) * 31 + 0 = 961.
        return (((getListId() != null ? getListId().hashCode() : 0) + 31) * 31) + (getName() != null ? getName().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FavoriteBooksFragmentArgs{listId=" + getListId() + ", name=" + getName() + "}";
    }
}
