package app.bridge;

import androidx.annotation.NonNull;

import com.alrevik.ekitapyurdu.ReaderActivity;
import com.google.android.material.slider.Slider;

/**
 * Holds the reader activity that is passed to it; as the page slider's listener it moves the
 * reader to the position the user drags to (value over the slider's upper bound).
 */
public final class ReaderActivityHolder implements Slider.OnChangeListener {
    public final ReaderActivity activity;

    public ReaderActivityHolder(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        if (fromUser && slider.getValueTo() > 0) {
            activity.epubView.setProgress(value / slider.getValueTo());
        }
    }
}
