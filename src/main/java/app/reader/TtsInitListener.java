/*
 * Applies the reader's pitch, speech rate and locale to its engine once initialisation reports
 * back. A status of -1 (TextToSpeech.ERROR) skips them all.
 */
package app.reader;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsReader reader;

    public TtsInitListener(TtsReader reader) {
        super();
        this.reader = reader;
    }

    @Override
    public void onInit(int status) {
        TtsReader reader = this.reader;
        int n = -1;
        if (status != n) {
            // A failure while applying a setting is printed, and the settings after it are
            // skipped.
            try {
                reader.tts.setPitch(reader.pitch);
                reader.tts.setSpeechRate(reader.speechRate);
                TextToSpeech tempTts = reader.tts;
                Locale tempLocale = reader.locale;
                tempTts.setLanguage(tempLocale);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
