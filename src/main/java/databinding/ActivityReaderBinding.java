/*
 * Binds the reader screen's views once, at construction: each id is looked up under the root, and
 * the three bars are wrapped in nested holders built from their own roots. messageText and
 * menuContainer are second names for views already bound, so they must be set after textPageNumber
 * and selectionBox. inflate and bind both end in the private constructor, which fails fast on any
 * missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.slider.Slider;

/** View binding of layout/activity_reader (ReaderActivity); the bars are bound as their own parts. */
public final class ActivityReaderBinding {
    public final ConstraintLayout root;
    /**
     * The content layout is the root itself, so both fields hold the same object.
     */
    public final ConstraintLayout activityContent;
    public final ActionBar actionBar;
    public final FrameLayout epubReaderContainer;
    public final ProgressBar epubProgressBar;
    public final Button btnBase;
    public final TextView textPageNumber;
    public final TextView textReaderGoBack;
    public final StubUiOptions stubUiOptions;
    public final SelectionBox selectionBox;
    /** The page number text under the name the reader's callbacks use. */
    public final TextView messageText;
    /** The selection box's colour menu (red, yellow, blue), which saving a highlight opens for it. */
    public final LinearLayout menuContainer;

    /**
     * Every lookup runs eagerly here; a view the layout lacks throws NullPointerException before
     * the binding exists, so callers never receive a half-bound object.
     */
    private ActivityReaderBinding(ConstraintLayout root) {
        this.root = root;
        this.activityContent = root;
        this.actionBar = new ActionBar(require(root, R.id.action_bar));
        this.epubReaderContainer = require(root, R.id.epub_reader_container);
        this.epubProgressBar = require(root, R.id.epub_progress_bar);
        this.btnBase = require(root, R.id.btn_base);
        this.textPageNumber = require(root, R.id.text_page_number);
        this.textReaderGoBack = require(root, R.id.text_reader_go_back);
        // stub_ui_options must already be a LinearLayout in the tree when this runs; the bar's own
        // ids are then looked up under it, not under the screen root.
        this.stubUiOptions = new StubUiOptions(require(root, R.id.stub_ui_options));
        this.selectionBox = new SelectionBox(require(root, R.id.selection_box));
        // Set after textPageNumber, which it aliases; moving it earlier would store null.
        this.messageText = this.textPageNumber;
        // Reads a field of selectionBox, so it must come after that holder is built, or the
        // constructor throws NullPointerException.
        this.menuContainer = this.selectionBox.selectionHighlightOptions;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the root's layout_ attributes produce no layout params, and the view is
     * attached nowhere until the caller adds it.
     */
    public static ActivityReaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_reader, null, false));
    }

    /**
     * The view must be the activity_reader root, a ConstraintLayout; any other type throws
     * ClassCastException here.
     */
    public static ActivityReaderBinding bind(View view) {
        return new ActivityReaderBinding((ConstraintLayout) view);
    }

    /** The app bar (the activity's support action bar). */
    public static final class ActionBar {
        public final Toolbar root;

        ActionBar(Toolbar root) {
            this.root = root;
        }

        public Toolbar getRoot() {
            return root;
        }
    }

    /** The bottom options bar: page slider, page texts and the sheet buttons. */
    public static final class StubUiOptions {
        public final LinearLayout root;
        public final Slider seekbarPageNumber;
        public final ImageView imageContents;
        public final ImageView imageMoreOptions;
        public final ImageView imageDarkMode;
        public final ImageView imageSavedComponents;
        public final TextView textGoBack;
        public final TextView textPageNumber2;
        public final TextView textPageInfo;

        /**
         * Each bar control is searched for only inside the bar's subtree, so a view with the same
         * id elsewhere on the screen cannot be picked up.
         */
        StubUiOptions(LinearLayout root) {
            this.root = root;
            this.seekbarPageNumber = require(root, R.id.seekbar_page_number);
            this.imageContents = require(root, R.id.image_contents);
            this.imageMoreOptions = require(root, R.id.image_more_options);
            this.imageDarkMode = require(root, R.id.image_dark_mode);
            this.imageSavedComponents = require(root, R.id.image_saved_components);
            this.textGoBack = require(root, R.id.text_go_back);
            this.textPageNumber2 = require(root, R.id.text_page_number2);
            this.textPageInfo = require(root, R.id.text_page_info);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** The selection toolbar: highlight colours, note, delete, copy, share and close. */
    public static final class SelectionBox {
        public final LinearLayout root;
        public final LinearLayout selectionHighlightOptions;
        public final ImageView selectionHighlight;
        public final ImageView selectionHighlightBlue;
        public final ImageView selectionHighlightRed;
        public final ImageView selectionHighlightYellow;
        public final ImageView selectionHighlightDelete;
        public final ImageView selectionHighlightNoteAdd;
        public final TextView selectionCopy;
        public final TextView selectionShare;
        public final TextView selectionClose;

        /**
         * Bound from the selection_box subtree; selectionHighlightOptions is the row the outer
         * binding also exposes as menuContainer.
         */
        SelectionBox(LinearLayout root) {
            this.root = root;
            this.selectionHighlightOptions = require(root, R.id.selection_highlight_options);
            this.selectionHighlight = require(root, R.id.selection_highlight);
            this.selectionHighlightBlue = require(root, R.id.selection_highlight_blue);
            this.selectionHighlightRed = require(root, R.id.selection_highlight_red);
            this.selectionHighlightYellow = require(root, R.id.selection_highlight_yellow);
            this.selectionHighlightDelete = require(root, R.id.selection_highlight_delete);
            this.selectionHighlightNoteAdd = require(root, R.id.selection_highlight_note_add);
            this.selectionCopy = require(root, R.id.selection_copy);
            this.selectionShare = require(root, R.id.selection_share);
            this.selectionClose = require(root, R.id.selection_close);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Shared by the nested holders; the unchecked cast lets each field take its declared type, so
     * a mismatched view type surfaces as ClassCastException at the assignment, not here.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        // findViewById also matches root itself, not just its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
