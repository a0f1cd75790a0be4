/*
 * Handles a button press inside a popup, with kind deciding how the three object slots and the
 * dialog are cast. Kind 0 reads the typed name and marks the field when it is empty. Otherwise it
 * launches CreateListAction or UpdateListAction on the ListsFragment view model and dismisses.
 * Kinds 1 and 2 take a text, show a toast when it is longer than 250 characters, and otherwise
 * open the system share chooser with a plain-text SEND intent. They dismiss the bottom sheet
 * either way. The second constructor always builds kind 2.
 */
package bookshelf;

import android.app.Dialog;
import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import databinding.LayoutListAddBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;

import app.contents.HighlightAdapter;
import app.contents.RecyclerItemWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.reader.highlights.HighlightViewHolder;

import app.reader.TrackInfo;

import shelf.CreateListAction;
import shelf.UpdateListAction;

/**
 * One click handler shared by three dialogs and selected by kind. Kind 0 saves a list name, 1
 * shares a highlight from HighlightAdapter, and any other kind shares an item from
 * the reader's highlight list (HighlightViewHolder). What first, second and third hold depends on kind.
 */
public final class PopupActionListener implements View.OnClickListener {
    /**
     * Slot contents per kind. Kind 0 holds a LayoutListAddBinding, a RecyclerItemWrapper that may
     * be null, and a ListsFragment. Kind 1 holds a HighlightAdapter, a Context and a
     * HighlightResponse. Any other kind holds a HighlightViewHolder, a RecyclerItemWrapper and a
     * Context. Wrong types fail with ClassCastException on click.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Cast to BottomSheetDialog in kinds 1 and 2, so those kinds need a bottom sheet rather than a
     * plain Dialog.
     */
    public final Dialog dialog;

    public PopupActionListener(Object first, Object second, Object third, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Starts empty, so a null highlight text is measured and shared as an empty string instead
        // of failing.
        String str = "";
        Dialog dialog = this.dialog;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    LayoutListAddBinding bookmarkItemBinding = (LayoutListAddBinding) first;
                    RecyclerItemWrapper recyclerItemWrapper = (RecyclerItemWrapper) second;
                    ListsFragment listsFragment = (ListsFragment) third;
                    int type = ListsFragment.TYPE;
                    yc.i_2.p("$binding", bookmarkItemBinding);
                    yc.i_2.p("this$0", listsFragment);
                    yc.i_2.p("$dialog", dialog);
                    TextInputLayout textInputLayout = bookmarkItemBinding.editTextEmail;
                    EditText editText = textInputLayout.getEditText();
                    // With no EditText present, String.valueOf yields the text null, so the name
                    // is not empty.
                    String listName = pd.k_2.d0(String.valueOf(editText != null ? editText.getText() : null)).toString();
                    // An empty name only sets an empty error text on the layout and keeps the
                    // dialog open. The dialog closes only after an action has been launched.
                    if (listName.length() == 0) {
                        textInputLayout.setError("");
                    } else {
                        // A null wrapper creates a new list. Otherwise setNewName runs first, so
                        // the wrapper handed to UpdateListAction already carries the new name.
                        if (recyclerItemWrapper == null) {
                            BookShelfViewModel model = listsFragment.getViewModel();
                            model.getClass();
                            yc.i_2.G(ViewModelKt.getViewModelScope(model), null, 0, new CreateListAction(model, listName, null), 3);
                        } else {
                            ((BookFavoriteListResponse) recyclerItemWrapper.item).setNewName(listName);
                            BookShelfViewModel model = listsFragment.getViewModel();
                            model.getClass();
                            yc.i_2.G(ViewModelKt.getViewModelScope(model), null, 0, new UpdateListAction(model, recyclerItemWrapper, null), 3);
                        }
                        dialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    HighlightAdapter highlightAdapter = (HighlightAdapter) first;
                    Context context = (Context) second;
                    HighlightResponse highlightResponse = (HighlightResponse) third;
                    BottomSheetDialog shareDialog = (BottomSheetDialog) dialog;
                    yc.i_2.p("this$0", highlightAdapter);
                    yc.i_2.p("$context", context);
                    yc.i_2.p("$highlight", highlightResponse);
                    yc.i_2.p("$this_apply", shareDialog);
                    // A missing text counts as empty and passes the length check.
                    String text = highlightResponse.getText();
                    if (text != null) {
                        str = text;
                    }
                    // Example: a text whose processed length is 251 shows share_over_char and
                    // shares nothing, while one of 250 still goes to the chooser. The sheet is
                    // dismissed in both cases.
                    if (pd.k_2.d0(str).toString().length() > 250) {
                        Toast.makeText(context, context.getString(R.string.share_over_char), 0).show();
                    } else {
                        // ACTION_SEND with EXTRA_TEXT and type text/plain. createChooser with a
                        // null title shows the app picker instead of a default target.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", str);
                        intent.setType("text/plain");
                        context.startActivity(Intent.createChooser(intent, null));
                    }
                    shareDialog.dismiss();
                    return;
                }
            default:
                {
                    HighlightViewHolder itemListFragment = (HighlightViewHolder) first;
                    Context context = (Context) third;
                    RecyclerItemWrapper recyclerItemWrapper = (RecyclerItemWrapper) second;
                    BottomSheetDialog shareDialog = (BottomSheetDialog) dialog;
                    int type = HighlightViewHolder.DEFAULT_INDEX;
                    yc.i_2.p("this$0", itemListFragment);
                    yc.i_2.p("$context", context);
                    yc.i_2.p("$highlight", recyclerItemWrapper);
                    yc.i_2.p("$this_apply", shareDialog);
                    // This kind shares the name field of the TrackInfo inside the wrapper, not a
                    // HighlightResponse text.
                    String text = ((TrackInfo) recyclerItemWrapper.item).name;
                    if (text != null) {
                        str = text;
                    }
                    if (pd.k_2.d0(str).toString().length() > 250) {
                        Toast.makeText(context, context.getString(R.string.share_over_char), 0).show();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", str);
                        intent.setType("text/plain");
                        context.startActivity(Intent.createChooser(intent, null));
                    }
                    shareDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Always kind 2. The parameter order differs from the general constructor: the Context comes
     * before the wrapper.
     */
    public PopupActionListener(HighlightViewHolder first, Context third, RecyclerItemWrapper second, BottomSheetDialog dialog) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.dialog = dialog;
    }
}
