/*
 * RecyclerView footer adapter that shows at most one row, reflecting loadState. The item count is
 * 1 only while the state is LoadingState or RetryLoadState, and 0 otherwise, including the initial
 * SuccessLoadState. Creating a holder inflates the footer layout, finds its retry button, progress
 * bar and error text, and wraps them in a HighlightOptionsBinding inside an ActionHolderConstants.
 * Binding then toggles those three views from the current state.
 */
package app.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HighlightOptionsBinding;
import app.ui.search.ActionHolder;
import app.ui.search.ActionHolderConstants;

import com.google.android.material.button.MaterialButton;
import com.alrevik.ekitapyurdu.R;

public abstract class LoadStateAdapter extends androidx.recyclerview.widget.b1_2 {
   /**
    * Starts as a SuccessLoadState, so no footer row appears until another state is assigned.
    */
   public BooksAdLoadState loadState = new SuccessLoadState(false);

   public static boolean shouldDisplayFooter(BooksAdLoadState loadState) {
      yc.i_2.p("loadState", loadState);
      if (!(loadState instanceof LoadingState) && !(loadState instanceof RetryLoadState)) {
         return false;
      }

      return true;
   }

   @Override
   public final int c() {
      int count;
      if (shouldDisplayFooter(this.loadState)) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }

   /**
    * Every row shares view type 0, whatever the state.
    */
   @Override
   public final int e(int position) {
      yc.i_2.p("loadState", this.loadState);
      return 0;
   }

   /**
    * Reads loadState at bind time, not from the holder. LoadingState makes only the progress bar
    * visible (0 is VISIBLE, 8 is GONE); any other state shows the retry button and error text and
    * hides the progress bar. The binding fields are used by position: shareText holds the progress
    * bar, editText the retry button and deleteText the error text.
    */
   @Override
   public final void l(androidx.recyclerview.widget.a2_2 viewHolder, int position) {
      BooksAdLoadState state = this.loadState;
      ActionHolderConstants footerHolder = (ActionHolderConstants)viewHolder;
      yc.i_2.p("loadState", state);
      HighlightOptionsBinding binding = footerHolder.binding;
      View progressBar = (ProgressBar)binding.shareText;
      yc.i_2.o("footerProgressBar", progressBar);
      boolean loading = state instanceof LoadingState;
      int progressVisibility;
      if (loading) {
         progressVisibility = 0;
      } else {
         progressVisibility = 8;
      }

      progressBar.setVisibility(progressVisibility);
      View retryButton = (MaterialButton)binding.editText;
      yc.i_2.o("footerBtnRetry", retryButton);
      boolean notLoading;
      if (!loading) {
         notLoading = true;
      } else {
         notLoading = false;
      }

      int retryVisibility;
      if (notLoading) {
         retryVisibility = 0;
      } else {
         retryVisibility = 8;
      }

      retryButton.setVisibility(retryVisibility);
      View errorText = (TextView)binding.deleteText;
      yc.i_2.o("footerTextViewError", errorText);
      errorText.setVisibility(!notLoading ? 8 : 0);
   }

   /**
    * The cast to ActionHolder means the concrete subclass must be an ActionHolder, or creation
    * throws ClassCastException. Lookups run in the order retry button, progress bar, error text,
    * and missingId is advanced before each, so the first lookup returning null is the one named in
    * the thrown NullPointerException.
    */
   @Override
   public final androidx.recyclerview.widget.a2_2 m(RecyclerView parent, int viewType) {
      yc.i_2.p("parent", parent);
      BooksAdLoadState state = this.loadState;
      ActionHolder adapter = (ActionHolder)this;
      yc.i_2.p("loadState", state);
      View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_state_footer, parent, false);
      // tracks which child view is being looked up, for the error message
      int missingId = R.id.footer_btn_retry;
      MaterialButton retryButton = (MaterialButton)rd.z_2.n(root, R.id.footer_btn_retry);
      if (retryButton != null) {
         missingId = R.id.footer_progress_bar;
         ProgressBar progressBar = (ProgressBar)rd.z_2.n(root, R.id.footer_progress_bar);
         if (progressBar != null) {
            missingId = R.id.footer_text_view_error;
            TextView errorText = (TextView)rd.z_2.n(root, R.id.footer_text_view_error);
            if (errorText != null) {
               HighlightOptionsBinding binding = new HighlightOptionsBinding((ViewGroup)(LinearLayout)root, (View)retryButton, (Object)progressBar, errorText, 8);
               return new ActionHolderConstants(adapter, binding);
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
