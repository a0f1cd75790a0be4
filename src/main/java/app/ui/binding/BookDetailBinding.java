/*
 * Finds every book detail view by id in one pass, fails fast on the first one missing, and exposes
 * each view as a public final field. inflate builds the layout without a parent and goes through
 * bind. bind is the only way to reach the private constructor, so every instance has all of its
 * views found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_book_detail (BookDetailFragment). The book detail code names
 * some views twice; the second names (retryView, detailsGroup, favoriteCount, favoriteLabel,
 * favoriteIcon, downloadButton, textAuthors, relatedBooksRecycler) hold the same views.
 */
public final class BookDetailBinding {
    public final ConstraintLayout root;
    public final ImageView detailBookImage;
    public final TextView detailBookTitle;
    public final TextView detailBookAuthor;
    public final TextView detailBookCategory;
    public final TextView detailBookPublisher;
    public final TextView detailBookLanguage;
    public final TextView detailBookFreeKyOrder;
    public final RatingBar detailBookRate;
    public final TextView detailBookRateText;
    public final TextView detailBookFavoriteCount;
    public final TextView detailBookPageCount;
    public final ProgressBar detailBookReadPercentageProgress;
    public final TextView detailBookReadPercentageText;
    public final MaterialButton detailBtnRead;
    public final ImageView imageAddFavorite;
    public final TextView textAddFavorite;
    public final ImageView imageDownload;
    public final TextView textDownload;
    public final TextView detailBookDescription;
    public final TextView textRelatedBookDetail;
    public final RecyclerView recyclerBookRelatedInfo;
    public final NestedScrollView contentScroll;
    public final Group detailGroupInformation;
    public final ProgressBar loadingView;
    public final MaterialButton btnRetryBookDetail;
    public final Group contentGroup;
    public final Group relatedGroup;
    public final Group groupBookRelatedInfo;
    /**
     * retryView is a ProgressBar: it is the loading indicator, not the retry button
     * btnRetryBookDetail.
     */
    public final ProgressBar retryView;
    public final Group detailsGroup;
    public final TextView favoriteCount;
    public final TextView favoriteLabel;
    public final ImageView favoriteIcon;
    public final ImageView downloadButton;
    public final TextView textAuthors;
    public final RecyclerView relatedBooksRecycler;

    private BookDetailBinding(View view) {
        // The root itself must be a ConstraintLayout, or this cast throws before any lookup runs.
        root = (ConstraintLayout) view;
        // Lookups run in field order; the first missing id throws NullPointerException naming that
        // resource, and the views after it are never searched.
        detailBookImage = require(view, R.id.detail_book_image);
        detailBookTitle = require(view, R.id.detail_book_title);
        detailBookAuthor = require(view, R.id.detail_book_author);
        detailBookCategory = require(view, R.id.detail_book_category);
        detailBookPublisher = require(view, R.id.detail_book_publisher);
        detailBookLanguage = require(view, R.id.detail_book_language);
        detailBookFreeKyOrder = require(view, R.id.detail_book_free_ky_order);
        detailBookRate = require(view, R.id.detail_book_rate);
        detailBookRateText = require(view, R.id.detail_book_rate_text);
        detailBookFavoriteCount = require(view, R.id.detail_book_favorite_count);
        detailBookPageCount = require(view, R.id.detail_book_page_count);
        detailBookReadPercentageProgress = require(view, R.id.detail_book_read_percentage_progress);
        detailBookReadPercentageText = require(view, R.id.detail_book_read_percentage_text);
        detailBtnRead = require(view, R.id.detail_btn_read);
        imageAddFavorite = require(view, R.id.image_add_favorite);
        textAddFavorite = require(view, R.id.text_add_favorite);
        imageDownload = require(view, R.id.image_download);
        textDownload = require(view, R.id.text_download);
        detailBookDescription = require(view, R.id.detail_book_description);
        textRelatedBookDetail = require(view, R.id.text_related_book_detail);
        recyclerBookRelatedInfo = require(view, R.id.recycler_book_related_info);
        // Some field names differ from their ids (contentScroll is content_scroll_book_detail,
        // loadingView is loading_book_detail), so search by id when tracing a view.
        contentScroll = require(view, R.id.content_scroll_book_detail);
        detailGroupInformation = require(view, R.id.group_information_book_detail);
        loadingView = require(view, R.id.loading_book_detail);
        btnRetryBookDetail = require(view, R.id.btn_retry_book_detail);
        // contentGroup, and through it detailsGroup, is the view with id group_error_book_detail.
        contentGroup = require(view, R.id.group_error_book_detail);
        relatedGroup = require(view, R.id.group_related_book_detail);
        groupBookRelatedInfo = require(view, R.id.group_book_related_info);
        // These second names are set after their originals and point at the same objects, so
        // hiding retryView also hides loadingView.
        retryView = loadingView;
        detailsGroup = contentGroup;
        favoriteCount = detailBookFavoriteCount;
        favoriteLabel = textAddFavorite;
        favoriteIcon = imageAddFavorite;
        downloadButton = imageDownload;
        textAuthors = detailBookAuthor;
        relatedBooksRecycler = recyclerBookRelatedInfo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No layout check runs before the constructor, so any view tree that has the required ids
     * binds.
     */
    public static BookDetailBinding bind(View view) {
        return new BookDetailBinding(view);
    }

    public static BookDetailBinding inflate(LayoutInflater inflater) {
        // With no parent passed, the root's layout parameters from the XML are ignored and the
        // view is not attached; the caller adds it.
        return bind(inflater.inflate(R.layout.fragment_book_detail, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        // findViewById also matches the root itself and searches all descendants; it returns null
        // when the id is absent.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
