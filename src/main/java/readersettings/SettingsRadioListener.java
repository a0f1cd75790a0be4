/*
 * Handles checked changes on the reader settings sheet's radio groups. With type 0 it maps the
 * checked id to the black, white or grey background selection on the fragment. Any other type maps
 * the id to the Caslon, Garamond or Roboto font selection. Every comparison re-reads
 * fragment.binding and null-checks it, so the listener may only fire while that binding is set.
 */
package readersettings;

import android.widget.RadioGroup;

import com.alrevik.ekitapyurdu.ui.reader.setting.SettingsBottomSheetFragment;

import bindings.SettingsBottomSheetBinding;

import nullsafety.NullChecks;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the branch: 0 for background, any other value for font; fixed at construction.
     */
    public final int type;
    public final SettingsBottomSheetFragment fragment;

    public SettingsRadioListener(SettingsBottomSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override  // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SettingsBottomSheetFragment fragment = this.fragment;
        switch(this.type) {
            case 0: {
                int defaultValue = SettingsBottomSheetFragment.CLASS_INIT;
                NullChecks.checkParameter("this$0", fragment);
                SettingsBottomSheetBinding blackCheckBinding = fragment.binding;
                NullChecks.checkNotNull(blackCheckBinding);
                // Ids are compared in the order black, white, grey and the first match wins; an id
                // matching none, such as -1 when the group is cleared, changes nothing.
                if(checkedId != blackCheckBinding.blackBackgroundRadio.getId()) {
                    SettingsBottomSheetBinding whiteCheckBinding = fragment.binding;
                    NullChecks.checkNotNull(whiteCheckBinding);
                    if(checkedId != whiteCheckBinding.whiteBackgroundRadio.getId()) {
                        SettingsBottomSheetBinding greyCheckBinding = fragment.binding;
                        NullChecks.checkNotNull(greyCheckBinding);
                        if(checkedId == greyCheckBinding.greyBackgroundRadio.getId()) {
                            fragment.selectGreyBackground();
                            return;
                        }
                        return;
                    }
                    fragment.selectWhiteBackground();
                    return;
                }
                fragment.selectBlackBackground();
                return;
            }
            default: {
                int defaultValue = SettingsBottomSheetFragment.CLASS_INIT;
                NullChecks.checkParameter("this$0", fragment);
                SettingsBottomSheetBinding caslonCheckBinding = fragment.binding;
                NullChecks.checkNotNull(caslonCheckBinding);
                // Ids are compared in the order Caslon, Garamond, Roboto, and each match calls the
                // matching select method on the fragment.
                if(checkedId != caslonCheckBinding.caslonFontRadio.getId()) {
                    SettingsBottomSheetBinding garamondCheckBinding = fragment.binding;
                    NullChecks.checkNotNull(garamondCheckBinding);
                    if(checkedId != garamondCheckBinding.garamondFontRadio.getId()) {
                        SettingsBottomSheetBinding robotoCheckBinding = fragment.binding;
                        NullChecks.checkNotNull(robotoCheckBinding);
                        if(checkedId == robotoCheckBinding.robotoFontRadio.getId()) {
                            fragment.selectRobotoFont();
                            return;
                        }
                        // Any other checked id, meaning an option outside the three named fonts,
                        // only makes otherFontView visible (0 is View.VISIBLE) and calls no select
                        // method.
                        SettingsBottomSheetBinding indicatorBinding = fragment.binding;
                        NullChecks.checkNotNull(indicatorBinding);
                        indicatorBinding.otherFontView.setVisibility(0);
                        return;
                    }
                    fragment.selectGaramondFont();
                    return;
                }
                fragment.selectCaslonFont();
                return;
            }
        }
    }
}
