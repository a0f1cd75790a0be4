/*
 * Holds the explore screen's views, which the caller passes in, together with the nested
 * continue-reading card binding. No inflation or lookup happens here, so every field is exactly
 * what the caller supplied.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_explore (ExploreFragment looks the views up itself and passes
 * them in). underTextView is the block list and chapterText the retry button.
 */
public final class FragmentExploreBinding {
    public final ConstraintLayout root;
    public final MaterialButton chapterText;
    public final LinearLayout exploreLayout;
    /**
     * A ConstraintLayout Group applies its visibility to all of its referenced views together.
     */
    public final Group groupRetryExplore;
    /**
     * The card's views are reached through this nested binding rather than through root.
     */
    public final ContinueReadBinding layoutContinueReadContainer;
    public final ProgressBar progressBarExplore;
    public final RecyclerView underTextView;
    public final TextView textViewErrorExplore;

    /**
     * Parameters map in order: retryButton to chapterText, continueRead to
     * layoutContinueReadContainer, recyclerView to underTextView and errorText to
     * textViewErrorExplore.
     */
    public FragmentExploreBinding(ConstraintLayout root, MaterialButton retryButton, LinearLayout exploreLayout,
            Group retryGroup, ContinueReadBinding continueRead, ProgressBar progressBar,
            RecyclerView recyclerView, TextView errorText, int variant) {
        this.root = root;
        this.chapterText = retryButton;
        this.exploreLayout = exploreLayout;
        this.groupRetryExplore = retryGroup;
        this.layoutContinueReadContainer = continueRead;
        this.progressBarExplore = progressBar;
        this.underTextView = recyclerView;
        this.textViewErrorExplore = errorText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
