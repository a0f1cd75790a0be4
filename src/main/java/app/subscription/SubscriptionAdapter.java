/*
 * RecyclerView adapter that shows one subscription row per billing product in items.
 * onCreateViewHolder inflates the row and fails fast if a required child view is absent.
 * onBindViewHolder fills the name, description, trial note and price from the product's JSON
 * fields. Price formatting depends on shared adapter state: monthlyPrice (0 means unknown) drives
 * the yearly saving and the struck-out price, and paymentInfo decides whether the trial note is
 * shown. Row clicks go to an ItemClickListener built with the adapter and the product.
 */
package app.subscription;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse;

import compat.ResourceColors;

import kotlin.jvm.functions.Function1;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import app.ui.binding.MultiLayoutBinding;

import org.json.JSONObject;

import text.StringExtKt;

import views.Navigation;

import android.util.Pair;

import util.Checks;
import java.util.Collections;

import ui.adapter.books.ItemClickListener;

public final class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the observer passed in, typed as a one-argument function.
     */
    public final Function1 listener;
    public PaymentInformationResponse paymentInfo;
    /**
     * Monthly price in currency units. A value of 0.0 is treated as unknown, which turns off the
     * yearly discount display.
     */
    public double monthlyPrice = 0.0;
    /**
     * Starts empty, so getItemCount returns 0 until a product list is assigned.
     */
    public List items = Collections.emptyList();

    /** The user's payment information, set before the products arrive. */
    public com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse paymentInformation;

    public SubscriptionAdapter(SubscriptionStateObserver subscriptionStateObserver) {
        this.listener = subscriptionStateObserver;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubscriptionItemHolder subscriptionItemHolder = (SubscriptionItemHolder) viewHolder;
        SkuDetails skuDetails = (SkuDetails) this.items.get(i);
        // Every step below sits in one try block. Any throw, such as bad JSON, abandons binding
        // and leaves the row showing whatever it already had.
        Checks.checkNotNullParameter("data", skuDetails);
        try {
            // The product's raw JSON string is parsed here only for its name, which ends up in the
            // binding's divider view.
            Object name = new JSONObject(skuDetails.a).get("name");
            String subscriptionPeriod = skuDetails.b.optString("subscriptionPeriod");
            Checks.checkNotNullExpressionValue("data.subscriptionPeriod", subscriptionPeriod);
            // Splits the period into an amount and a unit; for example, "P1M" gives 1 and the
            // month label. The unit is reused in the "/ unit" suffix below.
            Pair period = subscriptionItemHolder.formatPeriod(subscriptionPeriod);
            // The symbol comes from the ISO 4217 code. An unknown code makes Currency.getInstance
            // throw, which aborts the bind.
            String symbol = Currency.getInstance(skuDetails.b.optString("price_currency_code")).getSymbol();
            String freeTrialPeriod = skuDetails.b.optString("freeTrialPeriod");
            Checks.checkNotNullExpressionValue("data.freeTrialPeriod", freeTrialPeriod);
            boolean hasFreeTrial = freeTrialPeriod.length() > 0;
            MultiLayoutBinding multiLayoutBinding = subscriptionItemHolder.binding;
            SubscriptionAdapter subscriptionAdapter = subscriptionItemHolder.adapter;
            // An empty trial period means there is no trial. Otherwise the note is shown only if
            // payment information is loaded and the trial is unused.
            if (hasFreeTrial) {
                PaymentInformationResponse paymentInfo = subscriptionAdapter.paymentInfo;
                if (paymentInfo != null && !paymentInfo.isUsedTrial()) {
                    String trialPeriod = skuDetails.b.optString("freeTrialPeriod");
                    Checks.checkNotNullExpressionValue("data.freeTrialPeriod", trialPeriod);
                    Pair trialPeriodText = subscriptionItemHolder.formatPeriod(trialPeriod);
                    // For a "P7D" trial the text reads "+ 7 <day label> <promotion label>".
                    multiLayoutBinding.subtitleText.setText("+ " + trialPeriodText.first + " " + trialPeriodText.second + " " + multiLayoutBinding.getRoot().getContext().getString(R.string.promotion_label_1));
                    TextView labelFreeTrial = multiLayoutBinding.subtitleText;
                    Checks.checkNotNullExpressionValue("labelFreeTrial", labelFreeTrial);
                    // 0 is View.VISIBLE.
                    labelFreeTrial.setVisibility(0);
                }
            }
            TextView textSubscriptionPrice = (TextView) multiLayoutBinding.footer;
            TextView textSubscriptionIntroductory = (TextView) multiLayoutBinding.extraPanel;
            TextView labelSubscriptionYearlyDiscount = (TextView) multiLayoutBinding.indicator;
            String sku = skuDetails.getSku();
            Checks.checkNotNullExpressionValue("data.sku", sku);
            // Products whose id contains "year" get the yearly layout; every other product is laid
            // out as monthly.
            if (StringExtKt.contains(sku, "year")) {
                // Without a monthly price there is nothing to compare against, so only "price /
                // unit" is shown.
                if (subscriptionAdapter.monthlyPrice == 0.0) {
                    textSubscriptionPrice.setText(skuDetails.b.optString("price") + " / " + period.second);
                } else {
                    String introductoryPrice = skuDetails.b.optString("introductoryPrice");
                    Checks.checkNotNullExpressionValue("data.introductoryPrice", introductoryPrice);
                    // Struck-out reference price. It is the product's formatted price when an
                    // introductory price exists, otherwise twelve months of monthlyPrice; for
                    // example, 10.0 gives "120.0".
                    String originalPrice = String.valueOf(introductoryPrice.length() > 0 ? skuDetails.b.optString("price") : Double.valueOf(subscriptionAdapter.monthlyPrice * 12));
                    Checks.checkNotNullExpressionValue("if(data.introductoryPric\u2026                        }", originalPrice);
                    String introductoryOrPrice = skuDetails.b.optString("introductoryPrice");
                    Checks.checkNotNullExpressionValue("data.introductoryPrice.i\u2026                        }", introductoryOrPrice.length() == 0 ? skuDetails.b.optString("price") : introductoryOrPrice);
                    // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is OR-ed in so the existing paint
                    // flags are kept.
                    textSubscriptionIntroductory.setPaintFlags(textSubscriptionIntroductory.getPaintFlags() | 16);
                    Checks.checkNotNullExpressionValue("textSubscriptionIntroductory", textSubscriptionIntroductory);
                    textSubscriptionIntroductory.setVisibility(0);
                    textSubscriptionIntroductory.setText(symbol + " " + originalPrice);
                    try {
                        // Converts micros to units, so 89990000 becomes 89.99.
                        double yearlyPrice = ((double) skuDetails.b.optLong("price_amount_micros")) / 1000000;
                        double ratio = yearlyPrice / ((double) (subscriptionAdapter.monthlyPrice * 12));
                        String cheaperLabel = multiLayoutBinding.getRoot().getContext().getString(R.string.cheaper);
                        // Saving percent, truncated. A yearly price of 90 against a monthly 10
                        // gives ratio 0.75 and "%25" followed by the cheaper label. A yearly price
                        // of 150 would give "%-25".
                        labelSubscriptionYearlyDiscount.setText("%" + ((int) (100 - (100 * ratio))) + " " + cheaperLabel);
                        Checks.checkNotNullExpressionValue("labelSubscriptionYearlyDiscount", labelSubscriptionYearlyDiscount);
                        labelSubscriptionYearlyDiscount.setVisibility(0);
                    } catch (Throwable unused) {
                        Checks.checkNotNullExpressionValue("labelSubscriptionYearlyDiscount", labelSubscriptionYearlyDiscount);
                        labelSubscriptionYearlyDiscount.setVisibility(8);
                    }
                    // The "0.00" pattern with English symbols gives a dot and two decimals, such
                    // as 89.99 or 90.00, whatever the device locale.
                    String formattedPrice = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)).format(((double) skuDetails.b.optLong("price_amount_micros")) / 1000000);
                    // The full text is "symbol price / unit". The symbol and price get the primary
                    // color, and the trailing "/ unit" is made smaller and grey.
                    textSubscriptionPrice.setText(subscriptionItemHolder.buildPriceText("", symbol + " " + formattedPrice + " / " + period.second, symbol + " " + formattedPrice, "/ " + period.second));
                }
            } else {
                String introductoryPrice = skuDetails.b.optString("introductoryPrice");
                Checks.checkNotNullExpressionValue("data.introductoryPrice", introductoryPrice);
                if (introductoryPrice.length() == 0) {
                    // Monthly rows without an introductory price show the adapter's monthlyPrice,
                    // not this product's price, as plain double text such as 9.99 or 10.0.
                    String priceText = symbol + " " + subscriptionAdapter.monthlyPrice;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the text appended below does
                    // not inherit this color.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceColors.getColor(multiLayoutBinding.getRoot().getContext(), R.color.textColorPrimaryEntry)), 0, priceText.length(), 33);
                    // Records where the suffix starts, so the grey and size spans cover only " /
                    // unit".
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(" / " + period.second);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceColors.getColor(multiLayoutBinding.getRoot().getContext(), android.R.color.darker_gray)), length, spannableStringBuilder.length(), 33);
                    // 18 divided by density, given in dip, comes out near 18 px. At density 3 it
                    // yields 6 dip, which renders as 18 px; the int cast truncates at other
                    // densities.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (18 / Resources.getSystem().getDisplayMetrics().density), true), length, spannableStringBuilder.length(), 33);
                    textSubscriptionPrice.setText(spannableStringBuilder);
                } else {
                    String price = skuDetails.b.optString("price");
                    Checks.checkNotNullExpressionValue("data.price", price);
                    // The normal price is struck out in grey at the start and followed by the
                    // introductory price, with no highlight or suffix styling.
                    textSubscriptionPrice.setText(subscriptionItemHolder.buildPriceText(price, skuDetails.b.optString("price") + " " + skuDetails.b.optString("introductoryPrice") + " / " + period.second, "", ""));
                }
            }
            ((TextView) multiLayoutBinding.divider).setText(String.valueOf(name));
            multiLayoutBinding.titleText.setText(skuDetails.b.optString("description"));
            multiLayoutBinding.getRoot().setOnClickListener(new ItemClickListener(subscriptionAdapter, 8, skuDetails));
        } catch (Throwable unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Checks.checkNotNullParameter("parent", parent);
        // Inflated without attaching to the parent, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.alrevik.ekitapyurdu.R.layout.subscription_item, parent, false);
        // missingId always names the view about to be looked up, so the exception below reports
        // the first child that is absent.
        int missingId = com.alrevik.ekitapyurdu.R.id.label_description;
        TextView labelDescription = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.label_description);
        if (labelDescription != null) {
            missingId = com.alrevik.ekitapyurdu.R.id.label_free_trial;
            TextView labelFreeTrial = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.label_free_trial);
            if (labelFreeTrial != null) {
                missingId = com.alrevik.ekitapyurdu.R.id.label_subscription_yearly_discount;
                TextView labelDiscount = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.label_subscription_yearly_discount);
                if (labelDiscount != null) {
                    missingId = com.alrevik.ekitapyurdu.R.id.layout_sub_info;
                    LinearLayout layoutSubInfo = (LinearLayout) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.layout_sub_info);
                    if (layoutSubInfo != null) {
                        // The root itself must be a ConstraintLayout, and it is passed to the
                        // binding twice.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        missingId = com.alrevik.ekitapyurdu.R.id.text_subscription_introductory;
                        TextView textIntroductory = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.text_subscription_introductory);
                        if (textIntroductory != null) {
                            missingId = com.alrevik.ekitapyurdu.R.id.text_subscription_price;
                            TextView textPrice = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.text_subscription_price);
                            if (textPrice != null) {
                                missingId = com.alrevik.ekitapyurdu.R.id.text_subscription_title;
                                TextView textTitle = (TextView) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.text_subscription_title);
                                if (textTitle != null) {
                                    return new SubscriptionItemHolder(this, new MultiLayoutBinding(rootLayout, labelDescription, labelFreeTrial, labelDiscount, layoutSubInfo, rootLayout, textIntroductory, textPrice, textTitle));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
