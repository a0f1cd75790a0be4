/*
 * Binds the list add/rename dialog: title, name field, confirm button and close icon, looked up at
 * construction under the inflated LinearLayout root. inflate attaches the view itself when asked,
 * so the returned binding always wraps the dialog's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/layout_list_add (the lists tab's add/rename dialog). */
public final class LayoutListAddBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textDialogTitle;
    public final TextInputLayout editTextEmail;
    public final MaterialButton btnAddUpdateList;
    public final ImageView btnCloseDialog;

    private LayoutListAddBinding(LinearLayout root) {
        this.root = root;
        textDialogTitle = require(root, R.id.text_dialog_title);
        // editTextEmail is the TextInputLayout at edit_text_list_name; the typed text lives in its
        // inner edit field.
        editTextEmail = require(root, R.id.edit_text_list_name);
        btnAddUpdateList = require(root, R.id.btn_add_update_list);
        btnCloseDialog = require(root, R.id.btn_close_dialog);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutListAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets parent supply layout params while
        // keeping the return value the dialog root, not parent.
        View view = inflater.inflate(R.layout.layout_list_add, parent, false);
        if (attachToParent) {
            // Attaching is a separate step here, so attachToParent true needs a non-null parent or
            // addView throws NullPointerException.
            parent.addView(view);
        }
        return new LayoutListAddBinding((LinearLayout) view);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
