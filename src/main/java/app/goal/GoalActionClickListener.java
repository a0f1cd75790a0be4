/*
 * Runs one of three click actions chosen by kind, reading the three untyped fields as the types
 * that kind needs. Kind 0 asks the user to confirm deleting a goal and passes the answer to a
 * DialogClickListener built with the adapter and the item. Kind 1 opens a highlight's option
 * sheet, whose edit button is wired to a new instance of this class with kind 2. Any other kind
 * opens the highlight through the callback and then closes the sheet. The cast in each branch
 * throws if the constructor received objects of other types.
 */
package app.goal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;

import app.bridge.DialogDismissListener;
import app.bookshelf.DialogClickListener;
import app.contents.RecyclerItemWrapper;
import app.ui.binding.GoalEditBinding;
import app.ui.binding.HighlightItemBinding;
import app.ui.binding.HighlightOptionsBinding;
import storage.flow.HighlightCallback;
import ui.reader.highlights.HighlightAdapter;
import ui.reader.highlights.HighlightViewHolder;
import ui.reader.highlights.ItemMenuListener;
import bookshelf.PopupActionListener;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import yc.Intrinsics;

public final class GoalActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 are handled explicitly and every other value takes the
     * default branch, so source, target and payload must be built to match the chosen kind.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object payload;

    public GoalActionClickListener(Object source, Object target, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0: {
                GoalEditBinding binding = (GoalEditBinding) source;
                GoalItemsAdapter adapter = (GoalItemsAdapter) target;
                GetAllBookGoalsResponse.Item item = (GetAllBookGoalsResponse.Item) payload;
                Intrinsics.checkNotNullParameter("$this_apply", binding);
                Intrinsics.checkNotNullParameter("this$0", adapter);
                View root = binding.rootView;
                // The dialog uses the root view's context, so it is built for the window that
                // holds the row.
                AlertDialog.Builder builder = new AlertDialog.Builder(root.getRootView().getContext());
                builder.setTitle("");
                builder.setMessage(root.getRootView().getContext().getResources().getString(R.string.goal_delete_question));
                // Yes delegates to a DialogClickListener built with the adapter, kind 1 and the
                // goal item; No uses a DialogDismissListener with kind 8.
                builder.setPositiveButton(root.getRootView().getContext().getResources().getString(R.string.yes), new DialogClickListener(adapter, 1, item));
                builder.setNegativeButton(root.getRootView().getContext().getResources().getString(R.string.no), new DialogDismissListener(8));
                builder.create().show();
                return;
            }
            case 1: {
                HighlightViewHolder holder = (HighlightViewHolder) source;
                HighlightAdapter adapter = (HighlightAdapter) target;
                HighlightItemBinding binding = (HighlightItemBinding) payload;
                int index = HighlightViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("this$0", holder);
                Intrinsics.checkNotNullParameter("this$1", adapter);
                Intrinsics.checkNotNullParameter("$this_apply", binding);
                // Returns -1 when the row is no longer bound to the adapter; the click is then
                // dropped without opening a sheet.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    RecyclerItemWrapper highlight = (RecyclerItemWrapper) adapter.getItemAt(position);
                    if (highlight != null) {
                        // Stores the current row index on the highlight before the sheet is built,
                        // so the share, edit and delete actions receive an item that knows its
                        // row.
                        highlight.position = position;
                        Context context = binding.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue("root.context", context);
                        HighlightCallback callback = adapter.callback;
                        BottomSheetDialog sheet = new BottomSheetDialog(context);
                        HighlightOptionsBinding options = HighlightOptionsBinding.inflate(LayoutInflater.from(context));
                        sheet.setContentView(options.getCoordinatorRoot());
                        // Peek height 0 together with state 3, BottomSheetBehavior.STATE_EXPANDED,
                        // opens the sheet fully with no half-open stop.
                        sheet.getBehavior().setPeekHeight(0);
                        sheet.getBehavior().setState(3);
                        ((TextView) options.buttonShare).setOnClickListener(new PopupActionListener(holder, context, highlight, sheet));
                        ((TextView) options.buttonEdit).setOnClickListener(new GoalActionClickListener(callback, highlight, sheet, 2));
                        ((TextView) options.buttonDelete).setOnClickListener(new ItemMenuListener(holder, context, callback, highlight, sheet));
                        sheet.show();
                    }
                }
                return;
            }
            default: {
                HighlightCallback callback = (HighlightCallback) source;
                RecyclerItemWrapper highlight = (RecyclerItemWrapper) target;
                DialogInterface sheet = (BottomSheetDialog) payload;
                int index = HighlightViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter("$callback", callback);
                Intrinsics.checkNotNullParameter("$highlight", highlight);
                Intrinsics.checkNotNullParameter("$this_apply", sheet);
                // The highlight is opened first and the sheet dismissed after, so the sheet closes
                // only once the callback returns; an exception in the callback leaves it open.
                callback.onAnnotationOpen(highlight);
                sheet.dismiss();
                return;
            }
        }
    }
}
