/*
 * Looks up the search screen's views by id on an inflated layout and exposes them, plus three
 * second names for the same views. Only inflate creates an instance, since the constructor is
 * private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_search (SearchFragment; the search results collector reads it too). The
 * result list and its title are the main list and its title (recyclerView = searchRecyclerView,
 * resultTitle = searchTxtCategories), inputSearch is the search field and groupResultSearch the
 * group of the main list.
 */
public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnBookSearch;
    public final TextView btnRetrySearch;
    public final TextInputLayout editBookSearch;
    public final Group groupAll;
    public final Group groupCategorySearch;
    public final Group groupData;
    public final Group groupPopularSearch;
    public final Group groupRetry;
    public final Group groupResultSearch;
    public final ProgressBar progressBarAllSearch;
    public final RecyclerView searchRecyclerView;
    public final RecyclerView searchRecyclerViewCategories;
    public final RecyclerView searchRecyclerViewPopularBooks;
    public final TextView searchTextNoResult;
    public final TextView searchTxtCategories;
    public final TextView textClearHistory;
    public final TextView textPopularSearch;
    public final TextInputLayout inputSearch;
    public final RecyclerView recyclerView;
    public final TextView resultTitle;

    private SearchBinding(ConstraintLayout root) {
        this.root = root;
        // These are plain findViewById calls with no null check, so a missing id leaves its field
        // null instead of failing, unlike the checked bindings.
        btnBookSearch = root.findViewById(R.id.btn_book_search);
        // findViewById is generic, so each assignment infers its type; a view of another class
        // throws ClassCastException here.
        btnRetrySearch = root.findViewById(R.id.btn_retry_search);
        editBookSearch = root.findViewById(R.id.edit_book_search);
        groupAll = root.findViewById(R.id.group_all);
        groupCategorySearch = root.findViewById(R.id.group_category_search);
        groupData = root.findViewById(R.id.group_data);
        groupPopularSearch = root.findViewById(R.id.group_popular_search);
        groupRetry = root.findViewById(R.id.group_retry);
        // groupResultSearch is a ConstraintLayout Group, so setting its visibility changes every
        // view it references.
        groupResultSearch = root.findViewById(R.id.group_result_search);
        progressBarAllSearch = root.findViewById(R.id.progress_bar_all_search);
        searchRecyclerView = root.findViewById(R.id.search_recycler_view);
        searchRecyclerViewCategories = root.findViewById(R.id.search_recycler_view_categories);
        searchRecyclerViewPopularBooks = root.findViewById(R.id.search_recycler_view_popular_books);
        searchTextNoResult = root.findViewById(R.id.search_text_no_result);
        searchTxtCategories = root.findViewById(R.id.search_txt_categories);
        textClearHistory = root.findViewById(R.id.text_clear_history);
        textPopularSearch = root.findViewById(R.id.text_popular_search);
        // These are set last from fields already assigned, so inputSearch, recyclerView and
        // resultTitle are the same objects as editBookSearch, searchRecyclerView and
        // searchTxtCategories; a change through either name shows in both.
        inputSearch = editBookSearch;
        recyclerView = searchRecyclerView;
        resultTitle = searchTxtCategories;
    }

    /**
     * Each call inflates a fresh layout, so every instance has its own views.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout parameters are dropped and the caller
        // attaches the view.
        View view = inflater.inflate(R.layout.fragment_search, null, false);
        // The layout's root must be a ConstraintLayout or this cast throws.
        return new SearchBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
