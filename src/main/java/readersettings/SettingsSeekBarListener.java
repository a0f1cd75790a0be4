/*
 * Listens to a seek bar on the reader settings sheet. Only onStopTrackingTouch acts, reading the
 * final progress once the user lets go; the other callbacks just null-check the seek bar.
 */
package readersettings;

import android.widget.SeekBar;

import com.alrevik.ekitapyurdu.ui.reader.setting.SettingsBottomSheetFragment;

import nullsafety.NullChecks;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsBottomSheetFragment fragment;

    public SettingsSeekBarListener(SettingsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared null check used by onStartTrackingTouch; it does nothing else.
     */
    public final void checkSeekBar(SeekBar seekBar) {
        NullChecks.checkParameter("seekBar", seekBar);
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NullChecks.checkParameter("seekBar", seekBar);
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.checkSeekBar(seekBar);
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        NullChecks.checkParameter("seekBar", seekBar);
        // Progress is read on release rather than during dragging, so intermediate positions never
        // reach the fragment.
        int progress = seekBar.getProgress();
        SettingsBottomSheetFragment fragment = this.fragment;
        if(progress == 0) {
            int defaultValue = SettingsBottomSheetFragment.CLASS_INIT;
            fragment.getClass();
            throw null;
        }
        if(progress == 1) {
            int defaultValue = SettingsBottomSheetFragment.CLASS_INIT;
            fragment.getClass();
            throw null;
        }
        if(progress == 2) {
            int defaultValue = SettingsBottomSheetFragment.CLASS_INIT;
            fragment.getClass();
            throw null;
        }
        // A progress other than 0, 1 or 2, for example 5 on a longer bar, resets the bar to 0.
        fragment.getClass();
        seekBar.setProgress(0);
    }
}
