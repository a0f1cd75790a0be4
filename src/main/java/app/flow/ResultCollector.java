/*
 * Handles ApiResult values from a flow on behalf of a UI screen, with kind choosing the screen and
 * delegate holding it. emit hands every value, whatever the kind, to handleResult. handleResult
 * casts delegate and reacts to SuccessResult, ErrorResult and LoadingResult by closing or showing
 * loading dialogs, showing toasts, saving login tokens, navigating, or updating the search result
 * views. Any Throwable from a branch leaves handleResult unchanged through sneakyThrow, including
 * the checked Exception raised when AppStore is not ready.
 */
package app.flow;

import android.app.Dialog;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.bookshelf.ToggleThirdFlagSuspend;
import app.goal.ui.AppConfig;
import app.goal.ui.GoalCacheState;
import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;
import app.store.AppStore;
import app.ui.binding.SearchBinding;
import app.ui.search.SearchResultAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.LoginResponse;
import com.alrevik.ekitapyurdu.ui.entry.ForgotPasswordFragment;
import com.alrevik.ekitapyurdu.ui.entry.LoginFragment;
import com.alrevik.ekitapyurdu.ui.entry.SignUpFragment;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment;

import j9.TokenDecryptor;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ResultCollector implements FlowCollector {
   // selects which collector behaviour this instance runs
   public final int kind;
   /**
    * The screen object that handleResult casts according to kind; it is kept for the collector's
    * lifetime.
    */
   public final Object delegate;

   /**
    * kind must match the delegate type, because emit and handleResult cast without checks. Kinds 0
    * to 2 are library kinds (ResultCollectorLibraryKinds, out of the build). Kinds 3, 4, 5 and 6 need
    * ForgotPasswordFragment, LoginFragment, SignUpFragment and StartedFragment. Any other kind
    * needs a SearchFragment.
    */
   public ResultCollector(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      Object unit = kotlin.Unit.INSTANCE;
      switch (this.kind) {
         case 3:
         case 4:
         case 5:
         case 6:
         default:
            this.handleResult((ApiResult)value);
            return unit;
      }
   }

   /**
    * A result type other than the three checked falls through every branch, and only the
    * unconditional steps of its kind run.
    */
   public final Object handleResult(ApiResult apiResult) {
      try {
         int kind = this.kind;
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         switch (kind) {
            case 3: {
               ForgotPasswordFragment fragment = (ForgotPasswordFragment)this.delegate;
               Dialog loadingDialog = fragment.loadingDialog;
               // A null dialog ends the call here: yc.i_2.V gets the field name, and if it
               // returns, throw null raises NullPointerException.
               if (loadingDialog == null) {
                  yc.i_2.V("loadingDialog");
                  throw null;
               }

               // The dialog is dismissed before the result is examined, so a LoadingResult also
               // closes it in this kind.
               loadingDialog.dismiss();
               if (apiResult instanceof SuccessResult) {
                  // Toast duration 0 is Toast.LENGTH_SHORT; on success the screen is also popped
                  // from the back stack.
                  Toast.makeText(fragment.requireContext(), "Mail G\u00f6nderildi", 0).show();
                  com.bumptech.glide.c_2.l(fragment).popBackStack();
               } else if (apiResult instanceof ErrorResult) {
                  Toast.makeText(fragment.requireContext(), "Mail G\u00f6nderilemedi!", 0).show();
               } else if (apiResult instanceof LoadingResult) {
               }

               return unit;
            }
            case 4: {
               // Same loading-dialog handling as kind 3: dismissed first for every result, and a
               // null dialog ends in NullPointerException.
               Dialog loadingDialog = ((LoginFragment)this.delegate).loadingDialog;
               if (loadingDialog == null) {
                  yc.i_2.V("loadingDialog");
                  throw null;
               }

               loadingDialog.dismiss();
               if (apiResult instanceof SuccessResult) {
                  // The bundle collects UserId (the id turned into a string) and Mail for the
                  // login analytics event sent further down.
                  Bundle bundle = new Bundle();
                  SuccessResult success = (SuccessResult)apiResult;
                  bundle.putString("UserId", String.valueOf(((LoginResponse)success.value).getId()));
                  bundle.putString("Mail", ((LoginResponse)success.value).getMail());
                  String accessToken = ((LoginResponse)success.value).getAccessToken();
                  // A null access token skips storage entirely. Otherwise both
                  // AppStore.preferences and AppStore.cipher must be set, or a checked Exception
                  // is thrown and none of the remaining login steps run.
                  if (accessToken != null) {
                     if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw new Exception("StoreUtils has not initilaized");
                     }

                     SharedPreferences preferences = AppStore.preferences;
                     if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        yc.i_2.o("editor", editor);
                        String storedToken = null;
                        TokenDecryptor cipher = AppStore.cipher;
                        if (cipher != null) {
                           boolean android6OrLater = AppConfig.isAndroid6OrLater;
                           storedToken = cipher.encrypt(accessToken);
                        }

                        // Only the encrypted token is written under access_token, and apply saves
                        // it without blocking the caller.
                        editor.putString("access_token", storedToken);
                        editor.apply();
                     }

                     // The unencrypted token is also kept in GoalCacheState.accessToken; the
                     // refresh token below gets no such copy.
                     GoalCacheState.accessToken = accessToken;
                  }

                  String refreshToken = ((LoginResponse)success.value).getRefreshToken();
                  // Same precondition as the access token: both AppStore statics must be set, and
                  // then the encrypted refresh token is written under refresh_token.
                  if (refreshToken != null) {
                     if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw new Exception("StoreUtils has not initilaized");
                     }

                     SharedPreferences preferences = AppStore.preferences;
                     yc.i_2.k(preferences);
                     SharedPreferences.Editor editor = preferences.edit();
                     yc.i_2.o("editor", editor);
                     TokenDecryptor cipher = AppStore.cipher;
                     yc.i_2.k(cipher);
                     boolean android6OrLater = AppConfig.isAndroid6OrLater;
                     editor.putString("refresh_token", cipher.encrypt(refreshToken));
                     editor.apply();
                  }

                  // A null FirebaseAnalytics skips the event but not the navigation.
                  FirebaseAnalytics firebaseAnalytics = ((LoginFragment)this.delegate).firebaseAnalytics;
                  if (firebaseAnalytics != null) {
                     firebaseAnalytics.logEvent("login", bundle);
                  }

                  androidx.fragment.app.Fragment fragment = (LoginFragment)this.delegate;
                  Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                  // 268468224 is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK together with
                  // FLAG_ACTIVITY_CLEAR_TASK, so MainActivity starts in a cleared task; the
                  // current activity is finished as well.
                  intent.addFlags(268468224);
                  fragment.startActivity(intent);
                  fragment.requireActivity().finish();
               } else if (apiResult instanceof ErrorResult) {
                  // An ErrorResult with a null resId shows nothing; the dialog was already
                  // dismissed.
                  Number resId = ((ErrorResult)apiResult).resId;
                  if (resId != null) {
                     LoginFragment fragment = (LoginFragment)this.delegate;
                     int messageRes = resId.intValue();
                     Toast.makeText(fragment.requireContext(), messageRes, 0).show();
                  }
               } else if (apiResult instanceof LoadingResult) {
               }

               return unit;
            }
            case 5: {
               Object delegate = this.delegate;
               // Unlike kinds 3 and 4, this kind uses the dialog as a progress indicator:
               // LoadingResult shows it, while success and error hide it with hide rather than
               // dismiss.
               if (apiResult instanceof SuccessResult) {
                  SignUpFragment fragment = (SignUpFragment)delegate;
                  Dialog loadingDialog = fragment.loadingDialog;
                  if (loadingDialog == null) {
                     yc.i_2.V("loadingDialog");
                     throw null;
                  }

                  loadingDialog.hide();
                  Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sign_up_success), 0).show();
                  com.bumptech.glide.c_2.l(fragment).popBackStack();
               } else if (apiResult instanceof ErrorResult) {
                  SignUpFragment fragment = (SignUpFragment)delegate;
                  Dialog loadingDialog = fragment.loadingDialog;
                  if (loadingDialog == null) {
                     yc.i_2.V("loadingDialog");
                     throw null;
                  }

                  loadingDialog.hide();
                  Number resId = ((ErrorResult)apiResult).resId;
                  if (resId != null) {
                     int messageRes = resId.intValue();
                     Toast.makeText(fragment.requireContext(), messageRes, 0).show();
                  }
               } else if (apiResult instanceof LoadingResult) {
                  Dialog loadingDialog = ((SignUpFragment)delegate).loadingDialog;
                  if (loadingDialog == null) {
                     yc.i_2.V("loadingDialog");
                     throw null;
                  }

                  loadingDialog.show();
               }

               return unit;
            }
            case 6: {
               Object delegate = this.delegate;
               if (apiResult instanceof SuccessResult) {
                  StartedFragment fragment = (StartedFragment)delegate;
                  BookShelfViewModel viewModel = fragment.getViewModel();
                  // getClass() here only forces a NullPointerException if getViewModel() returned
                  // null.
                  viewModel.getClass();
                  // On success, a new ToggleThirdFlagSuspend for the view model is passed,
                  // together with its viewModelScope, to yc.i_2.G.
                  yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new ToggleThirdFlagSuspend(viewModel, null), 3);
               } else if (apiResult instanceof ErrorResult) {
                  // Only errors give feedback here; LoadingResult does nothing in this kind.
                  Toast.makeText(((StartedFragment)delegate).requireContext(), R.string.started_book_delete_fail, 0).show();
               } else if (apiResult instanceof LoadingResult) {
               }

               return unit;
            }
            default: {
               // Default branch for every kind not listed, including 0 to 2, with delegate cast to
               // SearchFragment. Before the result is checked, the recycler gets resultAdapter and
               // the progress bar is set to GONE (8), so even a LoadingResult hides the progress
               // bar.
               SearchFragment fragment = (SearchFragment)this.delegate;
               SearchBinding binding = fragment.binding;
               yc.i_2.k(binding);
               ((RecyclerView)binding.recyclerView).setAdapter(fragment.resultAdapter);
               SearchBinding progressBinding = fragment.binding;
               yc.i_2.k(progressBinding);
               View progressBar = (ProgressBar)progressBinding.progressBarAllSearch;
               yc.i_2.o("binding.progressBarAllSearch", progressBar);
               progressBar.setVisibility(8);
               if (apiResult instanceof SuccessResult) {
                  fragment.hideSearchButton();
                  fragment.hideRetryGroup();
                  SearchBinding groupBinding = fragment.binding;
                  yc.i_2.k(groupBinding);
                  Group groupAll = (Group)groupBinding.groupAll;
                  yc.i_2.o("binding.groupAll", groupAll);
                  groupAll.setVisibility(0);
                  SearchBinding titleBinding = fragment.binding;
                  yc.i_2.k(titleBinding);
                  String title = fragment.getString(R.string.search_results);
                  titleBinding.resultTitle.setText(title);
                  androidx.lifecycle.MutableLiveData searchResults = fragment.getViewModel().searchResults;
                  SuccessResult success = (SuccessResult)apiResult;
                  searchResults.setValue(success.value);
                  // success.value must be a List; showNoResultText becomes true for an empty one.
                  fragment.showNoResultText = ((List)success.value).isEmpty();
                  List results = (List)success.value;
                  androidx.recyclerview.widget.ListAdapter resultAdapter = fragment.resultAdapter;
                  if (resultAdapter != null) {
                     // Submitting null first clears the adapter, so the later submitList(results)
                     // replaces the list instead of being compared with the previous results.
                     resultAdapter.submitList(null);
                  }

                  SearchBinding listBinding = fragment.binding;
                  yc.i_2.k(listBinding);
                  // The adapter was already set at the top of this branch; it is set again here
                  // only when the recycler's adapter is not a SearchResultAdapter.
                  if (!(((RecyclerView)listBinding.recyclerView).getAdapter() instanceof SearchResultAdapter)) {
                     SearchBinding adapterBinding = fragment.binding;
                     yc.i_2.k(adapterBinding);
                     ((RecyclerView)adapterBinding.recyclerView).setAdapter(fragment.resultAdapter);
                  }

                  SearchBinding noResultBinding = fragment.binding;
                  yc.i_2.k(noResultBinding);
                  View noResultText = noResultBinding.searchTextNoResult;
                  yc.i_2.o("binding.searchTextNoResult", noResultText);
                  // The no-result text is VISIBLE (0) only for an empty list and GONE (8)
                  // otherwise.
                  noResultText.setVisibility(!results.isEmpty() ? 8 : 0);
                  androidx.recyclerview.widget.ListAdapter submitAdapter = fragment.resultAdapter;
                  if (submitAdapter != null) {
                     submitAdapter.submitList(results);
                  }

                  fragment.getViewModel().suggestionState.setValue(3);
                  fragment.hideKeyboard();
               } else if (apiResult instanceof ErrorResult) {
                  // On error, the retry state appears and then the search history.
                  SearchFragment.showRetryState(fragment);
                  fragment.showSearchHistory();
               } else if (apiResult instanceof LoadingResult) {
               }

               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Nothing is wrapped or logged: the same Throwable object leaves the method, checked or
         // not.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
