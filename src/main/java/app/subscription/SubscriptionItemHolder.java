/*
 * Row view holder for the subscription list that keeps its adapter and view binding. During
 * binding the adapter calls formatPeriod to turn a billing period into an amount and a unit label.
 * It calls buildPriceText to color, strike and shrink parts of a price line by position.
 */
package app.subscription;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;

import compat.ResourceColors;

import android.util.Pair;

import app.ui.binding.MultiLayoutBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import text.StringExtKt;

import util.Checks;
import runtime.CollectionUtilsKt;

public final class SubscriptionItemHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SubscriptionAdapter adapter;
    public final MultiLayoutBinding binding;

    public SubscriptionItemHolder(SubscriptionAdapter subscriptionAdapter, MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getRoot());
        this.adapter = subscriptionAdapter;
        this.binding = multiLayoutBinding;
    }

    /** Splits an ISO-8601 period such as "P1M" into its number and a localized unit label. */
    public final Pair formatPeriod(String period) {
        // Empty input returns two empty strings and skips the resource lookups.
        if (period.length() == 0) {
            return new Pair("", "");
        }
        // Each character maps to its digit or to null; for example, "P1M" gives null, 1, null. The
        // nulls are then dropped.
        ArrayList parsedChars = new ArrayList(period.length());
        for (int i = 0; i < period.length(); i++) {
            parsedChars.add(StringsKt.toIntOrNull(String.valueOf(period.charAt(i))));
        }
        ArrayList digits = new ArrayList();
        Iterator it = parsedChars.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (next != null) {
                digits.add(next);
            }
        }
        // Joins the remaining digits into the amount string; for "P1M" that is "1".
        String amount = CollectionUtilsKt.joinToString(digits, null, null, null, null, 63);
        Pattern compile = Pattern.compile("M");
        Checks.checkNotNullExpressionValue("compile(pattern)", compile);
        String unit;
        // Letters are checked in the order M, W, D. Any period without them, such as "P1Y", falls
        // through to the year label.
        if (compile.matcher(period).find()) {
            unit = this.binding.getRoot().getContext().getString(R.string.month);
        } else if (StringExtKt.contains(period, "W")) {
            unit = this.binding.getRoot().getContext().getString(R.string.week);
        } else if (StringExtKt.contains(period, "D")) {
            unit = this.binding.getRoot().getContext().getString(R.string.day);
        } else {
            unit = this.binding.getRoot().getContext().getString(R.string.year);
        }
        Checks.checkNotNullExpressionValue("when {\n                p\u2026          }\n            }", unit);
        return new Pair(amount, unit);
    }

    /**
     * Spans are placed by length alone. text must begin with struckPart, continue directly with
     * highlightedPart and end with suffix. Lengths that run past text make setSpan throw.
     */
    public final SpannableStringBuilder buildPriceText(String struckPart, String text, String highlightedPart, String suffix) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        MultiLayoutBinding multiLayoutBinding = this.binding;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceColors.getColor(multiLayoutBinding.getRoot().getContext(), android.R.color.darker_gray));
        // Empty parts are skipped, so callers pass "" to turn a style off.
        if (struckPart.length() > 0) {
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, struckPart.length(), 33);
            spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, struckPart.length(), 33);
        }
        if (highlightedPart.length() > 0) {
            // With struckPart "", text "$ 89.99 / year" and highlightedPart "$ 89.99", this span
            // covers 0 to 7.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceColors.getColor(multiLayoutBinding.getRoot().getContext(), R.color.textColorPrimaryEntry)), struckPart.length(), struckPart.length() + highlightedPart.length(), 33);
        }
        if (suffix.length() > 0) {
            ForegroundColorSpan suffixColorSpan = new ForegroundColorSpan(ResourceColors.getColor(multiLayoutBinding.getRoot().getContext(), android.R.color.darker_gray));
            // In that same text the suffix "/ year" covers 8 to 14. 18 over density, given in dip,
            // comes out near 18 px.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (18 / Resources.getSystem().getDisplayMetrics().density), true), spannableStringBuilder.length() - suffix.length(), spannableStringBuilder.length(), 33);
            spannableStringBuilder.setSpan(suffixColorSpan, spannableStringBuilder.length() - suffix.length(), spannableStringBuilder.length(), 33);
        }
        return spannableStringBuilder;
    }
}
