/*
 * Help-center entry made of a title and a description. Equality, hash and text form use both
 * fields, with title first.
 */
package com.alrevik.ekitapyurdu.network.model;

import yc.i_2;

public final class HelpCenter {
    private final String description;
    private final String title;

    /**
     * The title comes first in the parameter list, ahead of the description.
     */
    public HelpCenter(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpCenter)) {
            return false;
        }
        HelpCenter helpCenter = (HelpCenter) obj;
        if (!i_2.e(this.title, helpCenter.title)) {
            return false;
        }
        if (!i_2.e(this.description, helpCenter.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Title hash times 31 plus description hash. Swapping the two strings gives a different
        // result unless their hashes match.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HelpCenter(title=" + this.title + ", description=" + this.description + ")";
    }
}
