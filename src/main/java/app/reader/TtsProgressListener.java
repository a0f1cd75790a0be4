/*
 * Utterance listener for TtsReader. When an utterance with a non-empty id finishes, the matching
 * chunk's cache file is renamed from its "prep" name to its final path, and speaking is cleared.
 * An error only clears speaking.
 */
package app.reader;

import android.speech.tts.UtteranceProgressListener;

import java.io.File;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsReader owner;

    public TtsProgressListener(TtsReader tts) {
        this.owner = tts;
    }

    @Override
    public void onStart(final String utteranceId) {
    }

    @Override
    public void onDone(final String utteranceId) {
        final TtsReader tts = owner;
        if (utteranceId == null || utteranceId.isEmpty()) {
            return;
        }

        try {
            PageItem targetPage = tts.findChunk(utteranceId);

            // An id with no matching chunk returns early and leaves speaking unchanged.
            if (targetPage == null) {
                return;
            }

            File flagFile = new File(tts.cachePath(targetPage.text) + "prep");
            File finalFile = new File(tts.cachePath(targetPage.text));

            flagFile.renameTo(finalFile);

            tts.speaking = false;
        } catch (Exception e) {
            // Exceptions from findChunk, cachePath or the rename are printed, and speaking stays
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(final String utteranceId) {
        owner.speaking = false;
    }
}
