/*
 * Holds the settings screen's views, passed in already found, and exposes several of them again
 * under the names the settings code reads. Only contentLayout is derived here, from the scroll
 * view's first child. SettingsLiveDataObserver writes the downloaded size into
 * textDownloadedBookSize, and TextChangeWatcher enables btnSendContact.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_settings (SettingsFragment binds it in onViewCreated). The other names the
 * settings code uses are the same views: contentLayout is the scroll view's column, the about-us
 * section toggles downloadItemContainer under downloadHeaderText, the contact form is
 * feedbackLayout with feedbackInputLayout, accountButton is the log-out/log-in button and
 * textDownloadedFiles shows the downloaded size.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * rootView and scrollView are separate NestedScrollView parameters; nothing here checks
     * whether they are the same view, and getRoot returns rootView.
     */
    public final NestedScrollView rootView;
    /**
     * btnManageSubscription, btnRestore and btnSubscribe are TextViews, not buttons; they react to
     * clicks only through listeners set on them.
     */
    public final TextView btnManageSubscription;
    public final TextView btnRestore;
    /**
     * TextChangeWatcher sets this button's enabled state from the message text.
     */
    public final MaterialButton btnSendContact;
    public final MaterialButton btnSettingsLogin;
    public final TextView btnSubscribe;
    public final TextInputLayout editTextContact;
    public final TextView labelMembership;
    public final TextView labelMembershipType;
    public final LinearLayout layoutAboutUsMore;
    public final LinearLayout layoutContactMore;
    public final LinearLayout layoutContainerAboutUs;
    public final LinearLayout layoutContainerContact;
    public final LinearLayout layoutContentsContainer;
    public final LinearLayout layoutReadGoalContainer;
    public final LinearLayout layoutStatisticsContainer;
    /**
     * layoutUserInfoContainer is the only ConstraintLayout among the container fields; the others
     * are LinearLayouts.
     */
    public final ConstraintLayout layoutUserInfoContainer;
    public final MaterialButton logout;
    public final NestedScrollView scrollView;
    public final SwitchCompat switchDailyNotificationOpen;
    public final SwitchCompat switchDarkMode;
    public final SwitchCompat switchDownloadWifi;
    public final TextView textAboutUs;
    public final TextView textAppPromotion;
    public final TextView textDeleteAllBooks;
    /**
     * SettingsLiveDataObserver kind 1 writes the downloaded size here as a String.
     */
    public final TextView textDownloadedBookSize;
    public final TextView textHelpCenter;
    /**
     * textLanguages is an AutoCompleteTextView, so its language choices come from an adapter the
     * caller sets.
     */
    public final AutoCompleteTextView textLanguages;
    public final TextView textLoginPrivacyPolicy;
    public final TextView textLoginTermOfUse;
    public final TextView textPrivacyPolicy;
    public final TextView textSendContact;
    public final TextView textStatistics;
    public final TextView textTermsOfUse;
    public final TextView textVersion;
    public final TextView txtAccountEmail;
    public final LinearLayout contentLayout;
    public final LinearLayout downloadItemContainer;
    public final TextView downloadHeaderText;
    public final LinearLayout feedbackLayout;
    public final TextInputLayout feedbackInputLayout;
    public final MaterialButton accountButton;
    public final TextView textDownloadedFiles;

    /**
     * All 36 arguments are positional and follow the field order above. Many share a type
     * (TextViews, LinearLayouts, MaterialButtons), so a swapped pair compiles and binds the wrong
     * views.
     */
    public SettingsBinding(NestedScrollView rootView, TextView btnManageSubscription, TextView btnRestore, MaterialButton btnSendContact, MaterialButton btnSettingsLogin, TextView btnSubscribe, TextInputLayout editTextContact, TextView labelMembership, TextView labelMembershipType, LinearLayout layoutAboutUsMore, LinearLayout layoutContactMore, LinearLayout layoutContainerAboutUs, LinearLayout layoutContainerContact, LinearLayout layoutContentsContainer, LinearLayout layoutReadGoalContainer, LinearLayout layoutStatisticsContainer, ConstraintLayout layoutUserInfoContainer, MaterialButton logout, NestedScrollView scrollView, SwitchCompat switchDailyNotificationOpen, SwitchCompat switchDarkMode, SwitchCompat switchDownloadWifi, TextView textAboutUs, TextView textAppPromotion, TextView textDeleteAllBooks, TextView textDownloadedBookSize, TextView textHelpCenter, AutoCompleteTextView textLanguages, TextView textLoginPrivacyPolicy, TextView textLoginTermOfUse, TextView textPrivacyPolicy, TextView textSendContact, TextView textStatistics, TextView textTermsOfUse, TextView textVersion, TextView txtAccountEmail) {
        this.rootView = rootView;
        this.btnManageSubscription = btnManageSubscription;
        this.btnRestore = btnRestore;
        this.btnSendContact = btnSendContact;
        this.btnSettingsLogin = btnSettingsLogin;
        this.btnSubscribe = btnSubscribe;
        this.editTextContact = editTextContact;
        this.labelMembership = labelMembership;
        this.labelMembershipType = labelMembershipType;
        this.layoutAboutUsMore = layoutAboutUsMore;
        this.layoutContactMore = layoutContactMore;
        this.layoutContainerAboutUs = layoutContainerAboutUs;
        this.layoutContainerContact = layoutContainerContact;
        this.layoutContentsContainer = layoutContentsContainer;
        this.layoutReadGoalContainer = layoutReadGoalContainer;
        this.layoutStatisticsContainer = layoutStatisticsContainer;
        this.layoutUserInfoContainer = layoutUserInfoContainer;
        this.logout = logout;
        this.scrollView = scrollView;
        this.switchDailyNotificationOpen = switchDailyNotificationOpen;
        this.switchDarkMode = switchDarkMode;
        this.switchDownloadWifi = switchDownloadWifi;
        this.textAboutUs = textAboutUs;
        this.textAppPromotion = textAppPromotion;
        this.textDeleteAllBooks = textDeleteAllBooks;
        this.textDownloadedBookSize = textDownloadedBookSize;
        this.textHelpCenter = textHelpCenter;
        this.textLanguages = textLanguages;
        this.textLoginPrivacyPolicy = textLoginPrivacyPolicy;
        this.textLoginTermOfUse = textLoginTermOfUse;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textSendContact = textSendContact;
        this.textStatistics = textStatistics;
        this.textTermsOfUse = textTermsOfUse;
        this.textVersion = textVersion;
        this.txtAccountEmail = txtAccountEmail;
        // A NestedScrollView holds at most one direct child. getChildAt(0) returns null when there
        // is none, and a child that is not a LinearLayout makes this cast throw. The child is read
        // only once, so a child replaced later is not reflected.
        this.contentLayout = (LinearLayout) scrollView.getChildAt(0);
        // The remaining names are set from parameters, so each is the same object as its source:
        // downloadItemContainer is layoutAboutUsMore, downloadHeaderText is textAboutUs,
        // feedbackLayout is layoutContactMore, feedbackInputLayout is editTextContact,
        // accountButton is logout and textDownloadedFiles is textDownloadedBookSize. A listener or
        // visibility set through either name applies to both.
        this.downloadItemContainer = layoutAboutUsMore;
        this.downloadHeaderText = textAboutUs;
        this.feedbackLayout = layoutContactMore;
        this.feedbackInputLayout = editTextContact;
        this.accountButton = logout;
        this.textDownloadedFiles = textDownloadedBookSize;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
