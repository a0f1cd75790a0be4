/*
 * Prepares queued text-to-speech chunks for a TtsReader, one per message, when mode is not 0.
 * While speaking is set, a message does nothing. Otherwise the head of pendingChunks is removed
 * and checked. If it is not cached, it is written with TextToSpeech.synthesizeToFile to
 * cachePath(text) plus "prep", with a TtsProgressListener attached. speaking marks that a
 * synthesis is under way, so a chunk is prepared only when no other is in progress.
 */
package app.reader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class TtsQueueHandler extends Handler {

    // selects which of the two message handlers runs
    public final int mode;
    public final TtsReader owner;

    public TtsQueueHandler(TtsReader owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int m = mode;
        final TtsReader o = owner;

        if (m == 0) {
            try {
                o.getClass();
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // prepare next queued chunk
            Throwable t;
            try {
                // speaking is set below while a chunk is prepared, so messages that arrive
                // meanwhile return here.
                if (o.speaking) {
                    return;
                }

                ArrayList queue = o.pendingChunks;

                if (!(queue.isEmpty())) {
                    // pop head and null-check before using
                    PageItem item = (PageItem) queue.get(0);
                    // The head is removed before the checks, so a null item or one with negative
                    // sortOrder is dropped, not retried.
                    queue.remove(0);

                    if (item == null) {
                        return;
                    }

                    int idx = item.sortOrder;

                    if (idx < 0) {
                        return;
                    } else if (TtsReader.isCached(o, item.text)) {
                        o.speaking = false;

                    } else {
                        String path;
                        o.speaking = true;

                        // The output file is the chunk's cache path with "prep" appended.
                        path = o.cachePath(item.text) + "prep";

                        String content = ((String) item.status.text).trim();

                        MediaOverlayListener listener = ((BaseBookView)o.callback).mediaOverlayListener;

                        // A stopped reader returns here after speaking was already set to true.
                        if (o.stopped) {
                            Locale locale = Locale.US;
                            return;
                        }

                        // utterance progress callback
                        final String utteranceId = item.text;
                        HashMap<String, String> params =
                                new HashMap<String, String>();

                        // item.text serves both as the utterance id and as the key for the cache
                        // path.
                        params.put("utteranceId", utteranceId);

                        o.tts.setOnUtteranceProgressListener(
                                new TtsProgressListener(o));

                        o.tts.synthesizeToFile(content, params, path);
                    }
                }

            } catch (Exception e) {
                t = e;
                t.printStackTrace();
            }
        }
    }
}
