/*
 * Holds a record of twenty final fields for one block entry. The single constructor takes eight of
 * the values from its arguments and fixes the rest to defaults. Getters expose part of the record.
 * equals, hashCode and toString each walk all twenty fields in one shared order.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import java.util.List;

import yc.i_2;
import yc.p_2;

public final class HomeBlockData {

    private final String author;

    /**
     * The constructor sets this to p_2.s rather than taking it from an argument. equals and
     * hashCode still include it like every other field.
     */
    private final List<AdBooks> books;
    private final int categoryId;

    private final String categoryName;

    private final String category;

    private final String coverUrl;

    private final String description;
    private final int groupId;
    private final int id;

    private final String id2;

    private final String imagePath;
    private final boolean isFree;

    private final String language;

    private final String name;
    private final int publisherReferenceId;

    private final String referenceName;

    private final String path;

    private final String barcode;

    private final String title;
    private final int type;


    /**
     * Only id, id2, title, author, language, coverUrl, isFree and category come from the caller.
     * The other string fields start as "" and the int fields as 0. Because every field is final,
     * these defaults last for the object's life: on an instance made here, getPath() and getName()
     * return an empty string and getCategoryId() returns 0.
     */
    public HomeBlockData(int id, String id2, String title, String author, String language, String coverUrl, boolean isFree, String category) {
        p_2 books = p_2.s;
        // Each of the six String arguments goes through i_2.p with its own parameter name before
        // any field is written. The primitives id and isFree are not passed through it.
        i_2.p("id2", id2);
        i_2.p("title", title);
        i_2.p("author", author);
        i_2.p("language", language);
        i_2.p("coverUrl", coverUrl);
        i_2.p("category", category);
        this.id = id;
        this.id2 = id2;
        this.path = "";
        this.barcode = "";
        this.groupId = 0;
        this.title = title;
        this.author = author;
        this.description = "";
        this.imagePath = "";
        this.language = language;
        this.coverUrl = coverUrl;
        this.isFree = isFree;
        this.name = "";
        this.type = 0;
        this.publisherReferenceId = 0;
        this.referenceName = "";
        this.books = books;
        this.category = category;
        this.categoryId = 0;
        this.categoryName = "";
    }

    public final List<AdBooks> getBooks() {
        return this.books;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getId2() {
        return this.id2;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier polynomial over id, id2, path, barcode, groupId, title, author,
        // description, imagePath, language, coverUrl, isFree, name, type, publisherReferenceId and
        // referenceName, and the return below continues it with books, category, categoryId and
        // categoryName. isFree adds 1 when true and 0 when false. A field added to equals needs
        // adding here as well, or two equal objects could get different hashes.
        int hash = (this.referenceName.hashCode() + ((((((this.name.hashCode() + ((((this.coverUrl.hashCode() + ((this.language.hashCode() + ((this.imagePath.hashCode() + ((this.description.hashCode() + ((this.author.hashCode() + ((this.title.hashCode() + ((((this.barcode.hashCode() + ((this.path.hashCode() + ((this.id2.hashCode() + (this.id * 31)) * 31)) * 31)) * 31) + this.groupId) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31) + (this.isFree ? 1 : 0)) * 31)) * 31) + this.type) * 31) + this.publisherReferenceId) * 31)) * 31;
        List<AdBooks> books = this.books;
        return this.categoryName.hashCode() + ((((this.category.hashCode() + ((hash + books.hashCode()) * 31)) * 31) + this.categoryId) * 31);
    }

    public final String getPath() {
        return this.path;
    }

    public final int getPublisherReferenceId() {
        return this.publisherReferenceId;
    }

    public final String getReferenceName() {
        return this.referenceName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        // Copies every field to a local, then writes each one after its name in the same order
        // hashCode and equals use. The result has the form HomeBlockData(id=..., id2=..., ...).
        int id = this.id;
        String id2 = this.id2;
        String path = this.path;
        String barcode = this.barcode;
        int groupId = this.groupId;
        String title = this.title;
        String author = this.author;
        String description = this.description;
        String imagePath = this.imagePath;
        String language = this.language;
        String coverUrl = this.coverUrl;
        boolean isFree = this.isFree;
        String name = this.name;
        int type = this.type;
        int publisherReferenceId = this.publisherReferenceId;
        String referenceName = this.referenceName;
        List<AdBooks> books = this.books;
        String category = this.category;
        int categoryId = this.categoryId;
        String categoryName = this.categoryName;
        StringBuilder builder = new StringBuilder("HomeBlockData(id=");
        builder.append(id);
        builder.append(", id2=");
        builder.append(id2);
        builder.append(", path=");
        b_2.u(builder, path, ", barcode=", barcode, ", groupId=");
        builder.append(groupId);
        builder.append(", title=");
        builder.append(title);
        builder.append(", author=");
        b_2.u(builder, author, ", description=", description, ", imagePath=");
        b_2.u(builder, imagePath, ", language=", language, ", coverUrl=");
        builder.append(coverUrl);
        builder.append(", isFree=");
        builder.append(isFree);
        builder.append(", name=");
        builder.append(name);
        builder.append(", type=");
        builder.append(type);
        builder.append(", publisherReferenceId=");
        builder.append(publisherReferenceId);
        builder.append(", referenceName=");
        builder.append(referenceName);
        builder.append(", books=");
        builder.append(books);
        builder.append(", category=");
        builder.append(category);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(", categoryName=");
        builder.append(categoryName);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBlockData)) {
            return false;
        }
        HomeBlockData homeBlockData = (HomeBlockData) obj;
        // Compares the same twenty fields as hashCode: the primitives with == and the rest through
        // i_2.e. The && chain stops at the first field that does not match.
        return this.id == homeBlockData.id && i_2.e(this.id2, homeBlockData.id2) && i_2.e(this.path, homeBlockData.path) && i_2.e(this.barcode, homeBlockData.barcode) && this.groupId == homeBlockData.groupId && i_2.e(this.title, homeBlockData.title) && i_2.e(this.author, homeBlockData.author) && i_2.e(this.description, homeBlockData.description) && i_2.e(this.imagePath, homeBlockData.imagePath) && i_2.e(this.language, homeBlockData.language) && i_2.e(this.coverUrl, homeBlockData.coverUrl) && this.isFree == homeBlockData.isFree && i_2.e(this.name, homeBlockData.name) && this.type == homeBlockData.type && this.publisherReferenceId == homeBlockData.publisherReferenceId && i_2.e(this.referenceName, homeBlockData.referenceName) && i_2.e(this.books, homeBlockData.books) && i_2.e(this.category, homeBlockData.category) && this.categoryId == homeBlockData.categoryId && i_2.e(this.categoryName, homeBlockData.categoryName);
    }
}
