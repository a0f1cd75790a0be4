/*
 * Routes a click on a dialog to one of two actions, chosen by the integer kind given at
 * construction, and casts the held DialogFragment to the type that action expects.
 */
package app.reader.search;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alrevik.ekitapyurdu.ui.reader.search.ReaderSearchFragment;
import com.alrevik.ekitapyurdu.ui.reader.setting.SettingsBottomSheetFragment;

import yc.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the search-fragment branch of onClick; any other value selects the settings-sheet
     * branch, so the fragment passed in must match the kind.
     */
    public final int kind;
    public final DialogFragment fragment;

    public FragmentClickListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DialogFragment dialogFragment = this.fragment;
        switch (kind) {
            case 0:
                // Throws ClassCastException if this listener was built with kind 0 around a
                // fragment that is not a ReaderSearchFragment.
                ReaderSearchFragment searchFragment = (ReaderSearchFragment) dialogFragment;
                int searchDefaultSize = SearchResultViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter("this$0", searchFragment);
                // Every kind 0 click dismisses the fragment (DialogFragment.dismissInternal(false, false)).
                searchFragment.dismiss();
                return;
            default:
                SettingsBottomSheetFragment settingsFragment = (SettingsBottomSheetFragment) dialogFragment;
                int settingsDefaultSize = SearchResultViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                throw null;
        }
    }
}
