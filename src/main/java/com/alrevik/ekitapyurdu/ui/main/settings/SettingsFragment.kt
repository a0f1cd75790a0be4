/*
 * Drives the settings screen. onViewCreated looks up each required child of the scroll view root,
 * packs them into a SettingsBinding, and then attaches LiveData observers, coroutine collectors,
 * and switch and click listeners to it. onResume reads the stored access token from AppStore every
 * time the screen comes back and uses it to show or hide the signed-in sections. The binding is
 * the shared state: it is set in onViewCreated and cleared in onDestroyView, so each method here,
 * including updateMembershipViews, checks it for null and does nothing once the view is gone.
 */
package com.alrevik.ekitapyurdu.ui.main.settings

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.settings.TextChangeWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.DispatchingLambda as BindingObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.SettingsBinding
import app.click.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel
import app.goal.ui.AppConfig
import app.goal.ui.GoalCacheState
import dagger.hilt.android.AndroidEntryPoint
import app.goal.ItemClickListener
import kotlinx.coroutines.launch
import app.settings.CollectSubscriptionCoroutine
import app.settings.CollectUserStateCoroutine
import app.settings.LifecycleCollectorCoroutine
import app.settings.SettingsAccountClickListener
import app.settings.SettingsClickListener
import app.settings.SettingsLiveDataObserver
import app.settings.SettingsSwitchListener
import app.store.AppStore

/**
 * Hilt injects this fragment, so the activity that hosts it must also be a Hilt entry point.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(0) {
    /**
     * The view model is created lazily on first access and is scoped to this fragment, so it
     * survives view recreation while binding does not.
     */
    val viewModel: SettingsViewModel by viewModels()
    /**
     * Non-null only between onViewCreated and onDestroyView, so every read of it is null-checked.
     */
    @JvmField var binding: SettingsBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField var pendingRefresh: Boolean = false

    /**
     * Clearing binding after the view is destroyed stops the old view tree from being held, and
     * later null-checked reads then skip their work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Recomputes the signed-in state on every resume, so a login or logout made elsewhere shows up
     * when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        if (AppStore.preferences != null && AppStore.cipher != null) {
            // A missing key or missing preferences object both give an empty token.
            var accessToken: String = AppStore.preferences?.getString("access_token", "") ?: ""
            val hasToken = accessToken.length > 0
            // Only a non-empty stored value is decrypted, so the cipher is never handed an empty
            // string.
            if (hasToken) {
                accessToken = AppStore.cipher!!.decrypt(accessToken)
            }
            // The login test runs on the decrypted text: if nothing is stored, the token stays
            // empty, isLoggedIn is false, and all four sections get 8 (GONE).
            val isLoggedIn = accessToken.length > 0

            var b2 = this.binding
            if (b2 != null) {
                // 0 and 8 are View.VISIBLE and View.GONE, so these four sections appear only for a
                // logged-in user.
                b2.layoutUserInfoContainer.setVisibility(if (isLoggedIn) 0 else 8)
                b2.layoutStatisticsContainer.setVisibility(if (isLoggedIn) 0 else 8)
                b2.layoutContentsContainer.setVisibility(if (isLoggedIn) 0 else 8)
                b2.layoutReadGoalContainer.setVisibility(if (isLoggedIn) 0 else 8)
                // The same button serves as log out when logged in and as login otherwise; its
                // click handler is set in onViewCreated.
                b2.logout.setText(getString(if (isLoggedIn) R.string.log_out else R.string.login))
            }

            // binding is read again before each use rather than held across steps, and each read
            // is null-checked on its own.
            b2 = this.binding
            if (b2 != null) {
                b2.textLanguages.setText(R.string.selected_language)
            }

            val languages = resources.getStringArray(R.array.languages)
            // The adapter is rebuilt from the languages array on every resume and replaces the
            // previous one on the dropdown.
            val languageAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_selectable_list_item, languages)

            b2 = this.binding
            if (b2 != null) {
                b2.textLanguages.setAdapter(languageAdapter)
                // Both branches simply return; reaching the throw below needs preferences or
                // cipher to be null.
                return
            }
            return
        }
        // onResume cannot work without AppStore's preferences and cipher, so it fails loudly
        // instead of showing a wrong login state.
        throw Exception("StoreUtils has not initilaized")
    }

    /**
     * Builds the binding by hand, then registers observers, collectors and listeners that all read
     * that binding or this fragment.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // A required child view that is missing fails with the resource name of its id
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each child is looked up by id under the root view, and a missing one stops setup before
        // binding is assigned.
        val btnManageSubscription = ViewBindings.findChildViewById<TextView>(view, R.id.btn_manage_subscription)
            ?: missingView(R.id.btn_manage_subscription)
        val btnRestore = ViewBindings.findChildViewById<TextView>(view, R.id.btn_restore)
            ?: missingView(R.id.btn_restore)
        val btnSendContact = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_send_contact)
            ?: missingView(R.id.btn_send_contact)
        val btnSettingsLogin = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_settings_login)
            ?: missingView(R.id.btn_settings_login)
        val btnSubscribe = ViewBindings.findChildViewById<TextView>(view, R.id.btn_subscribe)
            ?: missingView(R.id.btn_subscribe)
        val editTextContact = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edit_text_contact)
            ?: missingView(R.id.edit_text_contact)
        // These lookups are kept only to check that the views exist; their results are not passed
        // to SettingsBinding.
        ViewBindings.findChildViewById<TextView>(view, R.id.label_account_setting)
            ?: missingView(R.id.label_account_setting)
        ViewBindings.findChildViewById<TextView>(view, R.id.label_email)
            ?: missingView(R.id.label_email)
        val labelMembership = ViewBindings.findChildViewById<TextView>(view, R.id.label_membership)
            ?: missingView(R.id.label_membership)
        val labelMembershipType = ViewBindings.findChildViewById<TextView>(view, R.id.label_membership_type)
            ?: missingView(R.id.label_membership_type)
        val layoutAboutUsMore = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_about_us_more)
            ?: missingView(R.id.layout_about_us_more)
        val layoutContactMore = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_contact_more)
            ?: missingView(R.id.layout_contact_more)
        val layoutContainerAboutUs = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_container_about_us)
            ?: missingView(R.id.layout_container_about_us)
        val layoutContainerContact = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_container_contact)
            ?: missingView(R.id.layout_container_contact)
        val layoutContentsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_contents_container)
            ?: missingView(R.id.layout_contents_container)
        val layoutReadGoalContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_read_goal_container)
            ?: missingView(R.id.layout_read_goal_container)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_settings_auth)
            ?: missingView(R.id.layout_settings_auth)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_settings_user_info)
            ?: missingView(R.id.layout_settings_user_info)
        val layoutStatisticsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_statistics_container)
            ?: missingView(R.id.layout_statistics_container)
        val layoutUserInfoContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_user_info_container)
            ?: missingView(R.id.layout_user_info_container)
        val logout = ViewBindings.findChildViewById<MaterialButton>(view, R.id.logout)
            ?: missingView(R.id.logout)
        // The root view itself must be a NestedScrollView, or this cast throws ClassCastException.
        val scrollView = view as NestedScrollView
        val switchDailyNotificationOpen = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_daily_notification_open)
            ?: missingView(R.id.switch_daily_notification_open)
        val switchDarkMode = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_dark_mode)
            ?: missingView(R.id.switch_dark_mode)
        val switchDownloadWifi = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_download_wifi)
            ?: missingView(R.id.switch_download_wifi)
        val textAboutUs = ViewBindings.findChildViewById<TextView>(view, R.id.text_about_us)
            ?: missingView(R.id.text_about_us)
        val textAppPromotion = ViewBindings.findChildViewById<TextView>(view, R.id.text_app_promotion)
            ?: missingView(R.id.text_app_promotion)
        ViewBindings.findChildViewById<TextView>(view, R.id.text_contents)
            ?: missingView(R.id.text_contents)
        val textDeleteAllBooks = ViewBindings.findChildViewById<TextView>(view, R.id.text_delete_all_books)
            ?: missingView(R.id.text_delete_all_books)
        val textDownloadedBookSize = ViewBindings.findChildViewById<TextView>(view, R.id.text_downloaded_book_size)
            ?: missingView(R.id.text_downloaded_book_size)
        val textHelpCenter = ViewBindings.findChildViewById<TextView>(view, R.id.text_help_center)
            ?: missingView(R.id.text_help_center)
        val textLanguages = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.text_languages)
            ?: missingView(R.id.text_languages)
        val textLoginPrivacyPolicy = ViewBindings.findChildViewById<TextView>(view, R.id.text_login_privacy_policy)
            ?: missingView(R.id.text_login_privacy_policy)
        val textLoginTermOfUse = ViewBindings.findChildViewById<TextView>(view, R.id.text_login_term_of_use)
            ?: missingView(R.id.text_login_term_of_use)
        val textPrivacyPolicy = ViewBindings.findChildViewById<TextView>(view, R.id.text_privacy_policy)
            ?: missingView(R.id.text_privacy_policy)
        ViewBindings.findChildViewById<TextView>(view, R.id.text_read_goal)
            ?: missingView(R.id.text_read_goal)
        val textSendContact = ViewBindings.findChildViewById<TextView>(view, R.id.text_send_contact)
            ?: missingView(R.id.text_send_contact)
        val textStatistics = ViewBindings.findChildViewById<TextView>(view, R.id.text_statistics)
            ?: missingView(R.id.text_statistics)
        val textTermsOfUse = ViewBindings.findChildViewById<TextView>(view, R.id.text_terms_of_use)
            ?: missingView(R.id.text_terms_of_use)
        val textVersion = ViewBindings.findChildViewById<TextView>(view, R.id.text_version)
            ?: missingView(R.id.text_version)
        val txtAccountEmail = ViewBindings.findChildViewById<TextView>(view, R.id.txt_account_email)
            ?: missingView(R.id.txt_account_email)

        // scrollView is passed twice, once as the root and once as the scroll view field, so both
        // refer to the same view.
        this.binding = SettingsBinding(
            scrollView,
            btnManageSubscription,
            btnRestore,
            btnSendContact,
            btnSettingsLogin,
            btnSubscribe,
            editTextContact,
            labelMembership,
            labelMembershipType,
            layoutAboutUsMore,
            layoutContactMore,
            layoutContainerAboutUs,
            layoutContainerContact,
            layoutContentsContainer,
            layoutReadGoalContainer,
            layoutStatisticsContainer,
            layoutUserInfoContainer,
            logout,
            scrollView,
            switchDailyNotificationOpen,
            switchDarkMode,
            switchDownloadWifi,
            textAboutUs,
            textAppPromotion,
            textDeleteAllBooks,
            textDownloadedBookSize,
            textHelpCenter,
            textLanguages,
            textLoginPrivacyPolicy,
            textLoginTermOfUse,
            textPrivacyPolicy,
            textSendContact,
            textStatistics,
            textTermsOfUse,
            textVersion,
            txtAccountEmail
        )

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Observers tied to viewLifecycleOwner are removed automatically when the view is
        // destroyed.
        this.viewModel.userLive.observe(
            viewLifecycleOwner,
            Observer(SettingsLiveDataObserver(this, 0))
        )

        this.viewModel.settingsLive.observe(
            viewLifecycleOwner,
            Observer(SettingsLiveDataObserver(this, 1))
        )

        // This collector runs on the fragment's own scope, which outlives the view, while the two
        // launches below use the view lifecycle scope and are cancelled with the view.
        lifecycleScope.launchWhenCreated(LifecycleCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = CollectUserStateCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = CollectSubscriptionCoroutine(this))

        val b2 = this.binding
        if (b2 != null) {
            // Resets the scroll so the screen always opens at the top, even when the view is
            // recreated.
            b2.scrollView.setScrollY(0)

            this.viewModel.calculateTotalAppSize()

            val b3 = this.binding
            // For example, a versionName of 2.3.1 is shown as v2.3.1.
            b3?.textVersion?.setText("v" + requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName)

            AppConfig.setup(requireContext())

            // userLive and settingsLive each end up with two observers, and both run on every
            // change.
            this.viewModel.userLive.observe(
                viewLifecycleOwner,
                Observer(SettingsLiveDataObserver(this, 2))
            )

            this.viewModel.settingsLive.observe(
                viewLifecycleOwner,
                Observer<Any?> { BindingObserver(b2, 9, this).invoke(it) }
            )

            b2.txtAccountEmail.setText(AppStore.getUserMail())
            b2.switchDarkMode.setChecked(AppStore.isDarkMode())
            AppStore.checkInitialized()
            // With no stored value the daily-notification switch starts checked.
            b2.switchDailyNotificationOpen.setChecked(
                AppStore.preferences!!.getBoolean("user_close_reminder_notification", true)
            )
            // checkInitialized runs before each preferences!! dereference.
            AppStore.checkInitialized()
            // With no stored value the Wi-Fi download switch starts unchecked.
            b2.switchDownloadWifi.setChecked(
                AppStore.preferences!!.getBoolean("user_wifi_download", false)
            )

            // Listeners are attached only after the switches are given their stored values, so
            // setting those values does not trigger them.
            b2.switchDarkMode.setOnCheckedChangeListener(SettingsSwitchListener(0))
            b2.textLanguages.setOnItemClickListener(ItemClickListener(1, this))
            b2.switchDailyNotificationOpen.setOnCheckedChangeListener(SettingsSwitchListener(1))
            b2.switchDownloadWifi.setOnCheckedChangeListener(SettingsSwitchListener(2))

            // getEditText can return null, in which case no text watcher is added.
            b2.editTextContact.getEditText()?.addTextChangedListener(TextChangeWatcher(3, b2))
        }

        val b4 = this.binding
        if (b4 != null) {
            // Each clickable view gets a listener built from this fragment and its own integer,
            // and the integers passed to SettingsClickListener here are all different.
            b4.layoutReadGoalContainer.setOnClickListener(SettingsClickListener(this, 0))
            // The contact button and the logout button both use SettingsAccountClickListener, but
            // with the arguments in opposite orders.
            b4.btnSendContact.setOnClickListener(SettingsAccountClickListener(this, b4))
            b4.textSendContact.setOnClickListener(SettingsClickListener(this, 10))
            b4.txtAccountEmail.setOnClickListener(SettingsClickListener(this, 11))
            b4.btnSettingsLogin.setOnClickListener(SettingsClickListener(this, 12))
            b4.logout.setOnClickListener(SettingsAccountClickListener(b4, this))
            b4.btnRestore.setOnClickListener(SettingsClickListener(this, 13))
            b4.btnSubscribe.setOnClickListener(SettingsClickListener(this, 14))
            b4.btnManageSubscription.setOnClickListener(SettingsClickListener(this, 15))
            b4.textAboutUs.setOnClickListener(ActionClickListener(26, b4))
            b4.textStatistics.setOnClickListener(SettingsClickListener(this, 1))
            b4.layoutContentsContainer.setOnClickListener(SettingsClickListener(this, 2))
            b4.textPrivacyPolicy.setOnClickListener(SettingsClickListener(this, 3))
            b4.textTermsOfUse.setOnClickListener(SettingsClickListener(this, 4))
            b4.textLoginPrivacyPolicy.setOnClickListener(SettingsClickListener(this, 5))
            b4.textLoginTermOfUse.setOnClickListener(SettingsClickListener(this, 6))
            b4.textAppPromotion.setOnClickListener(SettingsClickListener(this, 7))
            b4.textHelpCenter.setOnClickListener(SettingsClickListener(this, 8))
            b4.textDeleteAllBooks.setOnClickListener(SettingsClickListener(this, 9))
        }
    }

    companion object {
        /** Read by the listeners' decompiled code (the Compose-compiler stability flag and a dialog's flag); nothing else. */
        @JvmField
        val `$stable` = 0
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateMembershipViews(fragment: SettingsFragment, isSubscribed: Boolean) {
            val b = fragment.binding
            if (b != null) {
                // Exactly one of the two buttons is visible: a subscribed user sees manage, and
                // everyone else sees subscribe.
                b.btnManageSubscription.setVisibility(if (isSubscribed) 0 else 8)
                b.btnSubscribe.setVisibility(if (isSubscribed) 8 else 0)

                // The label text comes from GoalCacheState, not from isSubscribed. For example,
                // isSubscribed true with isPremium false shows the manage button next to the free
                // label.
                val membershipText = fragment.getString(if (GoalCacheState.isPremium) R.string.premium else R.string.free)
                b.labelMembershipType.setText(membershipText)

                // Both membership labels are shown or hidden together, following only
                // showMembership.
                b.labelMembershipType.setVisibility(if (GoalCacheState.showMembership) 0 else 8)
                b.labelMembership.setVisibility(if (GoalCacheState.showMembership) 0 else 8)
            }
        }
    }
}
