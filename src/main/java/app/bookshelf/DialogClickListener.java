/*
 * Acts as the button handler for several dialogs and picks the action by kind. Kind 0 removes a
 * book through a row holder's listener, and kind 1 launches SearchGoalsCoroutine for a goal item's
 * id. Kind 2 deletes an annotation, kind 3 opens the app's store page and finishes the activity,
 * and any other kind reports the sort order chosen in a radio group. target and payload are
 * untyped and cast inside each case, so the kind given to the constructor fixes the types they
 * must have. The button id in which is never read.
 */
package app.bookshelf;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel;

import app.contents.RecyclerItemWrapper;
import app.goal.GoalItemListener;
import app.goal.GoalItemsAdapter;
import app.goal.SearchGoalsCoroutine;
import app.ui.binding.MultiLayoutBinding;
import kotlin.jvm.functions.Function1;
import runtime.RuntimeHelpers;
import storage.flow.HighlightCallback;
import app.contents.HighlightViewHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickListener(Object target, int dialogType, Object payload) {
        this.kind = dialogType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                BookViewHolder holder = (BookViewHolder) this.target;
                Book book = (Book) this.payload;
                RuntimeHelpers.checkParameter("this$0", holder);
                RuntimeHelpers.checkParameter("$book", book);
                // The removal itself is left to the BookActionListener the holder copied from its
                // adapter.
                holder.callback.onBookRemoved(book);
                dialog.dismiss();
                break;
            }
            case 1: {
                GoalItemsAdapter adapter = (GoalItemsAdapter) this.target;
                GetAllBookGoalsResponse.Item item = (GetAllBookGoalsResponse.Item) this.payload;
                RuntimeHelpers.checkParameter("this$0", adapter);
                GoalItemListener fragment = adapter.fragment;
                // Nothing happens when the adapter has no fragment, the item is null or its id is
                // null.
                if (fragment != null) {
                    String itemId = item != null ? item.getId() : null;
                    // The adapter's listener is cast to GoalFragment, so any other
                    // GoalItemListener makes this throw ClassCastException.
                    GoalFragment goalFragment = (GoalFragment) fragment;
                    if (itemId != null) {
                        GoalViewModel viewModel = goalFragment.getViewModel();
                        viewModel.getClass();
                        // The coroutine runs in the goal view model's scope with the item id; this
                        // case does not dismiss the dialog itself.
                        RuntimeHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SearchGoalsCoroutine(viewModel, itemId, null), 3);
                    }
                }
                break;
            }
            case 2: {
                HighlightCallback callback = (HighlightCallback) this.target;
                RecyclerItemWrapper recyclerItemWrapper = (RecyclerItemWrapper) this.payload;
                int i = HighlightViewHolder.DEFAULT_INDEX;
                RuntimeHelpers.checkParameter("$callbackFragment", callback);
                RuntimeHelpers.checkParameter("$highlight", recyclerItemWrapper);
                callback.onAnnotationDelete(recyclerItemWrapper);
                dialog.dismiss();
                break;
            }
            case 3: {
                Context context = (Context) this.target;
                Activity activity = (Activity) this.payload;
                RuntimeHelpers.checkParameter("$context", context);
                RuntimeHelpers.checkParameter("$activity", activity);
                try {
                    // The market scheme with the package name targets the store app, and
                    // setPackage pins the intent to that one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                    // FLAG_ACTIVITY_NEW_TASK is required when the given context is not an
                    // Activity, because starting an activity from such a context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                    // The activity is finished only after the store intent has started; if
                    // startActivity throws, control goes straight to the fallback.
                    activity.finish();
                } catch (ActivityNotFoundException e) {
                    // No store app: open the store page in any app that handles the web link
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no app handles the web link either, this second ActivityNotFoundException
                    // is not caught and propagates out of onClick.
                    context.startActivity(intent2);
                    activity.finish();
                }
                break;
            }
            default: {
                Function1 callback = (Function1) this.target;
                MultiLayoutBinding binding = (MultiLayoutBinding) this.payload;
                RuntimeHelpers.checkParameter("$func", callback);
                RuntimeHelpers.checkParameter("$binding", binding);
                RadioGroup radioGroup = (RadioGroup) binding.extraPanel;
                // Sort order code passed to the callback; 0 when nothing is checked
                int i2 = 0;
                // Each radio button maps to a fixed code: new 1, old 2, A to Z 3, Z to A 4,
                // decreasing page count 5, increasing page count 6. For example, a checked Z to A
                // button makes the callback receive 4.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_button_a_z:
                        i2 = 3;
                        break;
                    case R.id.radio_button_descrease_page_count:
                        i2 = 5;
                        break;
                    case R.id.radio_button_increase_page_count:
                        i2 = 6;
                        break;
                    case R.id.radio_button_new:
                        i2 = 1;
                        break;
                    case R.id.radio_button_old:
                        i2 = 2;
                        break;
                    case R.id.radio_button_z_a:
                        i2 = 4;
                        break;
                    default:
                        break;
                }
                callback.invoke(Integer.valueOf(i2));
                // cancel() is used rather than dismiss(), so an OnCancelListener set on the dialog
                // also runs.
                dialog.cancel();
                break;
            }
        }
    }
}
