/*
 * Shows reading statistics once the fragment's view exists. It looks up each required child view
 * in a fixed order, fills three texts from the fragment arguments, builds the most-read-book line
 * and loads the cover image with Glide. If a required child is missing, it throws a
 * NullPointerException naming the first missing id. If there are no arguments, the views keep
 * their layout defaults.
 */
package com.alrevik.ekitapyurdu.ui.main.statistics.statistics_stat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alrevik.ekitapyurdu.R;

import navigation.Navigation;

import runtime.Intrinsics;

public final class StatisticsStatFragment extends Fragment {
    public static final /* synthetic */ int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    /**
     * Passing the layout id lets Fragment inflate fragment_statistics_stat itself, so no
     * onCreateView override is needed.
     */
    public StatisticsStatFragment() {
        super(R.layout.fragment_statistics_stat);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        // Id of the first required view that turns out to be missing
        int missingId = R.id.image_most_read_book;
        // missingId is moved on just before each lookup, so a null result falls through to the
        // throw with that id still set; for example, if text_this_month_time is absent, the
        // message names text_this_month_time and not any earlier id.
        ImageView imageView = (ImageView) Navigation.findChildViewById(view, R.id.image_most_read_book);
        if (imageView != null) {
            missingId = R.id.layout_container_1;
            if (((LinearLayout) Navigation.findChildViewById(view, R.id.layout_container_1)) != null) {
                missingId = R.id.layout_container_2;
                if (((LinearLayout) Navigation.findChildViewById(view, R.id.layout_container_2)) != null) {
                    missingId = R.id.layout_separator;
                    // layout_separator only has to exist; it is not cast to any view type.
                    if (Navigation.findChildViewById(view, R.id.layout_separator) != null) {
                        missingId = R.id.text_most_read_book;
                        TextView textView4 = (TextView) Navigation.findChildViewById(view, R.id.text_most_read_book);
                        if (textView4 != null) {
                            missingId = R.id.text_this_month_book_count;
                            TextView textView3 = (TextView) Navigation.findChildViewById(view, R.id.text_this_month_book_count);
                            if (textView3 != null) {
                                missingId = R.id.text_this_month_time;
                                TextView textView = (TextView) Navigation.findChildViewById(view, R.id.text_this_month_time);
                                if (textView != null) {
                                    missingId = R.id.text_today_time;
                                    TextView textView2 = (TextView) Navigation.findChildViewById(view, R.id.text_today_time);
                                    if (textView2 != null) {
                                        // The cast assumes the inflated root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        Bundle bundle2 = getArguments();
                                        // Without arguments, nothing is set and the method returns
                                        // normally, leaving the texts and image as the layout
                                        // defines them.
                                        if (bundle2 != null) {
                                            // Each of these three texts comes straight from a
                                            // string argument; a missing key gives null, which
                                            // TextView shows as empty text.
                                            textView.setText(bundle2.getString("this_month_time"));
                                            textView2.setText(bundle2.getString("today_time"));
                                            textView3.setText(bundle2.getString("month_open_count"));
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(getString(R.string.read_the_most_book));
                                            sb.append(" ");
                                            String string = bundle2.getString("most_read_book");
                                            // Only the book name has a fallback; with no
                                            // most_read_book argument, the line becomes the
                                            // read_the_most_book text, a space, "-", " / " and the
                                            // min text.
                                            if (string == null) {
                                                string = "-";
                                            }
                                            sb.append(string);
                                            sb.append(" / ");
                                            sb.append(getString(R.string.min));
                                            textView4.setText(sb.toString());
                                            Context requireContext = requireContext();
                                            // requireContext throws IllegalStateException if the
                                            // fragment has no context; Glide fetches
                                            // book_image_url asynchronously and sets the result on
                                            // imageView.
                                            Glide.with(requireContext).load(bundle2.getString("book_image_url")).into(imageView);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
