/*
 * Dispatches a View click to one of thirty branches, chosen by the integer given at construction
 * and applied to an untyped target object that every branch casts to the type it expects. The
 * branches fall into a few groups: retrying a paging adapter's failed load, launching a loader
 * coroutine in a view model's scope, checking form input before a password reset request or a
 * Sentry feedback report, showing or hiding views, and starting activities or dialogs. Pairing the
 * id with the right target type is left to the code that builds the listener; a mismatched pair
 * fails with a ClassCastException only when the click happens. The listener keeps just its two
 * final fields, though one branch also reads static state in AppStore.
 */
package app.click;

import android.app.Dialog;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.entry.ForgotPasswordFragment;
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_contents.BookContentsFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.DownloadedFragment;
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment;
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment;
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment;
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment;
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment;
import com.alrevik.ekitapyurdu.ui.main.categories.CategoriesFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.add_note.MainAddNoteFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.highlight.MainHighlightsFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.note.MainNotesFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.whole.SyviDorFragment;
import com.alrevik.ekitapyurdu.ui.main.custom_list.CustomListsFragment;
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreFragment;
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel;
import com.alrevik.ekitapyurdu.ui.main.feed_back.FeedBackFragment;
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment;
import com.alrevik.ekitapyurdu.ui.main.mange_subscription.ManageSubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment;
import com.alrevik.ekitapyurdu.ui.main.statistics.StatisticsFragment;
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel;
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel;

import app.datatasks.CategoriesCoroutine;
import app.datatasks.CustomListsCoroutine;
import app.datatasks.StatisticsLoader;

import app.bridge.DialogClickListener;
import app.bridge.DialogDismissListener;

import androidx.navigation.fragment.NavHostFragment;

import app.coroutines.CoroutineLauncher;

import androidx.appcompat.app.AlertDialog;

import app.forgotpassword.ForgotPasswordRequest;

import app.ui.search.ActionHolder;

import app.explore.state.ExploreLoadingLoader;

import app.viewmodel.tasks.FetchStateUpdater;

import androidx.paging.PagingDataAdapter;

import app.store.AppStore;

import app.section.ExpandableSection;

import app.text.StringUtils;

import app.ui.binding.BookmarkItemBinding;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.GoalBinding;
import app.ui.binding.GoalEditBinding;
import app.ui.binding.HighlightItemBinding;
import app.ui.binding.LoginPromptBinding;
import app.ui.binding.SettingsBinding;

import io.sentry.protocol.SentryId;
import io.sentry.UserFeedback;
import io.sentry.Sentry;

import java.util.regex.Pattern;

/**
 * Click listener shared by several screens; {@code actionId} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: ids 0 to 28 have their own cases, and 29 or any other
     * value falls through to the default subscription refresh.
     */
    public final int actionId;
    /**
     * Object the selected branch acts on; its runtime type must match what that actionId's case
     * casts it to.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * The clicked view is ignored; the action and its subject come only from the two fields.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                LoginPromptBinding loginPromptBinding = forgotPasswordFragment.binding;
                EditText editText = ((TextInputLayout) loginPromptBinding.gotoLoginText).getEditText();
                // String.valueOf on a null Editable gives the text "null", so a layout without an
                // edit text yields "null", which has no ".com" and is rejected below.
                String email = String.valueOf(editText != null ? editText.getText() : null);
                boolean valid = true;
                if (StringUtils.contains(email, ".com")) {
                    Pattern pattern = Pattern.compile("@");
                    if (!pattern.matcher(email).find()) {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                if (!valid) {
                    // A short toast (duration 0 is LENGTH_SHORT) reports the format problem, and
                    // the early return means no dialog is shown and no request is made.
                    Toast.makeText(forgotPasswordFragment.requireContext(), "Mail adresi formatı yanlış", 0).show();
                    return;
                }
                Dialog loadingDialog = forgotPasswordFragment.loadingDialog;
                // The loading dialog is shown before the request is launched so it is already
                // visible while the coroutine runs.
                loadingDialog.show();
                ForgotPasswordViewModel forgotPasswordViewModel = forgotPasswordFragment.getViewModel();
                // The request runs in the view model's scope, so it is cancelled when that view
                // model is cleared rather than when the fragment's view goes away.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(forgotPasswordViewModel), null, 0, new ForgotPasswordRequest(forgotPasswordViewModel, email, null), 3);
                return;
            }
            case 1: {
                BookContentsFragment bookContentsFragment = (BookContentsFragment) this.target;
                // Shared pattern for the retry branches: a null adapter means the list was never
                // set up, so the click does nothing; otherwise retry() asks the paging adapter to
                // reload whatever page failed.
                PagingDataAdapter<?, ?> bookCountProvider = bookContentsFragment.contentsAdapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 2: {
                // Same behaviour as case 25: the holder's stored action runs with no arguments, so
                // the work is decided by whoever built the holder.
                ActionHolder holder = (ActionHolder) this.target;
                holder.action.invoke();
                return;
            }
            case 3: {
                DownloadedFragment downloadedFragment = (DownloadedFragment) this.target;
                // EntryActivity is started on top of the host activity; the current screen is not
                // finished, so back returns to it.
                Intent intent = new Intent(downloadedFragment.requireActivity(), EntryActivity.class);
                downloadedFragment.startActivity(intent);
                return;
            }
            case 4: {
                // Closes the dialog passed as the target; nothing else is torn down here.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            case 5: {
                BooksAdFragment booksAdFragment = (BooksAdFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = booksAdFragment.listAdapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 6: {
                BooksAuthorFragment booksAuthorFragment = (BooksAuthorFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = booksAuthorFragment.listAdapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 7: {
                BooksCategoryFragment booksCategoryFragment = (BooksCategoryFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = booksCategoryFragment.listAdapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 8: {
                BooksCustomListFragment booksCustomListFragment = (BooksCustomListFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = booksCustomListFragment.getListAdapter();
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 9: {
                BooksPublisherFragment booksPublisherFragment = (BooksPublisherFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = booksPublisherFragment.publisherAdapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 10: {
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
                CategoriesViewModel categoriesViewModel = categoriesFragment.getViewModel();
                // Reloads the categories by starting a new loader coroutine; each click starts
                // another one without checking for a load already running.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(categoriesViewModel), null, 0, new CategoriesCoroutine(categoriesViewModel, null), 3);
                return;
            }
            case 11: {
                MainAddNoteFragment mainAddNoteFragment = (MainAddNoteFragment) this.target;
                // Closes the add-note fragment itself; no note content is saved in this branch.
                mainAddNoteFragment.dismiss();
                return;
            }
            case 12: {
                MainBookmarksFragment mainBookmarksFragment = (MainBookmarksFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = mainBookmarksFragment.adapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 13: {
                MainHighlightsFragment mainHighlightsFragment = (MainHighlightsFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = mainHighlightsFragment.adapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 14: {
                MainNotesFragment mainNotesFragment = (MainNotesFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = mainNotesFragment.adapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 15: {
                SyviDorFragment syviDorFragment = (SyviDorFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = syviDorFragment.adapter;
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 16: {
                CustomListsFragment customListsFragment = (CustomListsFragment) this.target;
                CustomListsViewModel customListsViewModel = customListsFragment.getViewModel();
                // Reloads the custom lists through a fresh coroutine in the view model's scope, as
                // the categories branch does.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(customListsViewModel), null, 0, new CustomListsCoroutine(customListsViewModel, null), 3);
                return;
            }
            case 17: {
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                ExploreViewModel exploreViewModel = exploreFragment.getViewModel();
                exploreViewModel.getLoading();
                return;
            }
            case 18: {
                com.alrevik.ekitapyurdu.databinding.FragmentExploreBinding exploreBinding = (com.alrevik.ekitapyurdu.databinding.FragmentExploreBinding) this.target;
                // Both preferences and cipher must be set before this branch runs; if either is
                // missing, a checked Exception is thrown through sneakyThrow even though onClick
                // declares none.
                if (AppStore.preferences == null || AppStore.cipher == null) {
                    throw sneakyThrow(new Exception("StoreUtils has not initilaized"));
                }
                SharedPreferences sharedPreferences = AppStore.preferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply() writes the flag asynchronously, and the card is hidden right away (8 is
                // GONE) without waiting for the write.
                editor.putBoolean("book_last_read", false);
                editor.apply();
                View root = exploreBinding.layoutContinueReadContainer.root;
                root.setVisibility(8);
                return;
            }
            case 19: {
                FeedBackFragment feedBackFragment = (FeedBackFragment) this.target;
                boolean valid;
                FeedbackBinding binding = feedBackFragment.binding;
                EditText mailEditText = ((TextInputLayout) binding.mailInput).getEditText();
                // The trimmed mail is checked in order: empty after trimming gives the empty-mail
                // error, a full match of Patterns.EMAIL_ADDRESS is valid, and anything else gives
                // the format error.
                String mail = StringUtils.trim(String.valueOf(mailEditText != null ? mailEditText.getText() : null)).toString();
                if (mail.length() == 0) {
                    FeedbackBinding emptyMailBinding = feedBackFragment.binding;
                    ((TextInputLayout) emptyMailBinding.mailInput).setError(feedBackFragment.requireContext().getString(R.string.mail_empty_error));
                    valid = false;
                } else if (Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    valid = true;
                } else {
                    FeedbackBinding badMailBinding = feedBackFragment.binding;
                    ((TextInputLayout) badMailBinding.mailInput).setError(feedBackFragment.requireContext().getString(R.string.mail_format_error));
                    valid = false;
                }
                // The message field is checked whatever the mail result, so both errors can show
                // at once, and an empty message makes valid false even when the mail is correct.
                FeedbackBinding messageBinding = feedBackFragment.binding;
                EditText messageEditText = ((TextInputLayout) messageBinding.recyclerView).getEditText();
                if (StringUtils.trim(String.valueOf(messageEditText != null ? messageEditText.getText() : null)).toString().length() == 0) {
                    FeedbackBinding emptyMessageBinding = feedBackFragment.binding;
                    ((TextInputLayout) emptyMessageBinding.recyclerView).setError(feedBackFragment.requireContext().getString(R.string.message_empty_error));
                    valid = false;
                }
                // Nothing is sent unless every check passed; on failure only the field errors
                // remain on screen.
                if (valid) {
                    FeedbackBinding sendBinding = feedBackFragment.binding;
                    EditText bodyEditText = ((TextInputLayout) sendBinding.recyclerView).getEditText();
                    String message = StringUtils.trim(String.valueOf(bodyEditText != null ? bodyEditText.getText() : null)).toString();
                    FeedbackBinding extraBinding = feedBackFragment.binding;
                    EditText extraEditText = ((TextInputLayout) extraBinding.titleText).getEditText();
                    String comments = io.sentry.util.thread.a_2.h(message, "-", StringUtils.trim(String.valueOf(extraEditText != null ? extraEditText.getText() : null)).toString());
                    FeedbackBinding titleBinding = feedBackFragment.binding;
                    // The dropdown text becomes the Sentry message, and the event id that
                    // captureMessage returns is what ties the user feedback to that event.
                    String title = StringUtils.trim(((AutoCompleteTextView) titleBinding.seeAllText).getText().toString()).toString();
                    SentryId eventId = Sentry.captureMessage(title);
                    UserFeedback userFeedback = new UserFeedback(eventId, null, null, null);
                    FeedbackBinding senderBinding = feedBackFragment.binding;
                    EditText senderEditText = ((TextInputLayout) senderBinding.mailInput).getEditText();
                    // The email is read and trimmed again from the field rather than reusing the
                    // checked value; both trim the same text, so they match.
                    userFeedback.setEmail(StringUtils.trim(String.valueOf(senderEditText != null ? senderEditText.getText() : null)).toString());
                    // The form has no name field, so the name is a fixed "-".
                    userFeedback.setName("-");
                    userFeedback.setComments(comments);
                    Sentry.captureUserFeedback(userFeedback);
                    // Thanks the user only after the feedback is captured, then navigateUp leaves
                    // the form for the previous destination.
                    Toast.makeText(feedBackFragment.requireContext(), R.string.feed_back_thank, 0).show();
                    NavHostFragment.findNavController(feedBackFragment).navigateUp();
                }
                return;
            }
            case 20: {
                GoalEditBinding goalEditBinding = (GoalEditBinding) this.target;
                View editDialog = goalEditBinding.editDialog;
                // The test is true when editDialog is VISIBLE (0): the button labels are reset to
                // their update and remove texts and the panel is hidden. Otherwise the panel is
                // only shown and the labels stay as they are.
                if ((editDialog.getVisibility() != 0 ? 0 : 1) != 0) {
                    View root = goalEditBinding.rootView;
                    String updateText = root.getRootView().getContext().getResources().getString(R.string.update_goal);
                    goalEditBinding.editGoal.setText(updateText);
                    String removeText = root.getRootView().getContext().getResources().getString(R.string.remove_goal);
                    goalEditBinding.deleteGoal.setText(removeText);
                    editDialog.setVisibility(8);
                    return;
                }
                editDialog.setVisibility(0);
                return;
            }
            case 21: {
                GoalBinding goalBinding = (GoalBinding) this.target;
                // Hides the goal form by setting it to GONE; nothing here shows it again.
                goalBinding.formContainer.setVisibility(8);
                return;
            }
            case 22: {
                ExpandableSection expandableSection = (ExpandableSection) this.target;
                BookmarkItemBinding sectionBinding = expandableSection.binding;
                // GONE (8) means the section is collapsed. A click then expands it and shows the
                // up arrow, while any other state collapses it and shows the down arrow.
                int visibility = ((LinearLayout) sectionBinding.dividerView).getVisibility();
                View chapterTitleText = sectionBinding.chapterTitle;
                View dividerView = sectionBinding.dividerView;
                View rootCoordinator = sectionBinding.getRoot();
                if (visibility == 8) {
                    // beginDelayedTransition has to run before the visibility change so that the
                    // change is animated instead of applied at once.
                    TransitionManager.beginDelayedTransition((LinearLayout) rootCoordinator, new AutoTransition());
                    ((LinearLayout) dividerView).setVisibility(0);
                    ((TextView) chapterTitleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
                    return;
                }
                TransitionManager.beginDelayedTransition((LinearLayout) rootCoordinator, new AutoTransition());
                ((LinearLayout) dividerView).setVisibility(8);
                ((TextView) chapterTitleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
                return;
            }
            case 23: {
                KyOrdersFragment kyOrdersFragment = (KyOrdersFragment) this.target;
                PagingDataAdapter<?, ?> bookCountProvider = kyOrdersFragment.getAdapter();
                if (bookCountProvider != null) {
                    bookCountProvider.retry();
                }
                return;
            }
            case 24: {
                ManageSubscriptionFragment manageSubscriptionFragment = (ManageSubscriptionFragment) this.target;
                // An ACTION_VIEW intent with the Play Store subscription page hands the user to
                // the store app or browser to manage the subscription.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                manageSubscriptionFragment.startActivity(intent);
                return;
            }
            case 25: {
                ActionHolder actionHolder = (ActionHolder) this.target;
                actionHolder.action.invoke();
                return;
            }
            case 26: {
                SettingsBinding settingsBinding = (SettingsBinding) this.target;
                AutoTransition autoTransition = new AutoTransition();
                TransitionManager.beginDelayedTransition(settingsBinding.contentLayout, autoTransition);
                View downloadItemContainer = settingsBinding.downloadItemContainer;
                // The container goes from GONE to VISIBLE, and from any other state (VISIBLE or
                // INVISIBLE) to GONE; the arrow is then chosen from the state just set.
                downloadItemContainer.setVisibility(downloadItemContainer.getVisibility() == 8 ? 0 : 8);
                boolean expanded = downloadItemContainer.getVisibility() == 0;
                // The arrow defaults to up for an expanded section and is switched to down only
                // when the container ended up hidden.
                int arrow = R.drawable.ic_keyboard_arrow_up;
                TextView textView = settingsBinding.downloadHeaderText;
                if (!expanded) {
                    arrow = R.drawable.ic_keyboard_arrow_down;
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
                return;
            }
            case 27: {
                SettingsMoreFragment settingsMoreFragment = (SettingsMoreFragment) this.target;
                // Opens a yes/no confirmation; this branch changes nothing itself, and what
                // follows is left to the listener attached to the button the user taps.
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsMoreFragment.requireContext());
                builder.setTitle(R.string.membership_cancellation);
                builder.setMessage(R.string.are_you_sure_membership_cancellation);
                // The positive button gets DialogClickListener with id 2 and the fragment, so the
                // fragment is what that listener acts on.
                builder.setPositiveButton(R.string.yes, new DialogClickListener(2, settingsMoreFragment));
                builder.setNegativeButton(R.string.no, new DialogDismissListener(10));
                builder.create().show();
                return;
            }
            case 28: {
                StatisticsFragment statisticsFragment = (StatisticsFragment) this.target;
                // viewModel is a lazily resolved holder; getValue() returns the view model
                // instance that the loader coroutine receives.
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) statisticsFragment.viewModel.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(statisticsViewModel), null, 0, new StatisticsLoader(statisticsViewModel, null), 3);
                return;
            }
            default: {
                // Handles 29 and every other unlisted id: it refreshes the main activity view
                // model's state through FetchStateUpdater in that view model's scope.
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
                MainActivityViewModel mainActivityViewModel = subscriptionFragment.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainActivityViewModel), null, 0, new FetchStateUpdater(mainActivityViewModel, null), 3);
                return;
            }
        }
    }

    /** Throws the given checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at runtime, so a checked exception leaves
        // the method undeclared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end; the method never returns normally.
        throw (T) thrown;
    }
}
