/*
 * Implementations get repeated onProgress calls, then onComplete when a clip ends.
 */
package app.reader;

/** Receives an {@link AudioController}'s playback events: progress ticks (position in ms) and the end of a clip. */
public interface SpeechListener {
    void onProgress(int position);

    void onComplete();
}
