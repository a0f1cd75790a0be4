/*
 * Inflates the book tag layout with no parent and resolves fourteen TextViews by id in the
 * constructor, so every field is non-null once inflate returns. Author, compiler, editor and
 * translator each pair a label view with a value view. Title, publisher, publish date, page count,
 * ISBN and language have value views only.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alrevik.ekitapyurdu.R;

/** View binding of layout/layout_book_tag. */
public final class LayoutBookTagBinding {
    public final LinearLayout root;
    public final TextView textTagTitle;
    public final TextView labelTagAuthor;
    public final TextView textTagAuthor;
    public final TextView labelTagCompiler;
    public final TextView textTagCompiler;
    public final TextView labelTagEditor;
    public final TextView textTagEditor;
    public final TextView labelTagTranslator;
    public final TextView textTagTranslator;
    public final TextView textTagPublisher;
    public final TextView textTagPublishDate;
    public final TextView textTagPageCount;
    public final TextView textTagIsbn;
    public final TextView textTagLanguage;

    private LayoutBookTagBinding(View view) {
        // The root must be a LinearLayout, or the cast throws before any lookup.
        root = (LinearLayout) view;
        // Lookups run in this order; the first absent id stops construction and is named in the
        // exception.
        textTagTitle = require(view, R.id.text_tag_title);
        labelTagAuthor = require(view, R.id.label_tag_author);
        textTagAuthor = require(view, R.id.text_tag_author);
        labelTagCompiler = require(view, R.id.label_tag_compiler);
        textTagCompiler = require(view, R.id.text_tag_compiler);
        labelTagEditor = require(view, R.id.label_tag_editor);
        textTagEditor = require(view, R.id.text_tag_editor);
        labelTagTranslator = require(view, R.id.label_tag_translator);
        textTagTranslator = require(view, R.id.text_tag_translator);
        textTagPublisher = require(view, R.id.text_tag_publisher);
        textTagPublishDate = require(view, R.id.text_tag_publish_date);
        textTagPageCount = require(view, R.id.text_tag_page_count);
        textTagIsbn = require(view, R.id.text_tag_isbn);
        textTagLanguage = require(view, R.id.text_tag_language);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutBookTagBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied here.
        return new LayoutBookTagBinding(inflater.inflate(R.layout.layout_book_tag, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        // This is a private copy of the same lookup found in ActivityMainBinding and
        // EntryBindings. Changing one of them leaves the others unchanged.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
