package app.reader;

/**
 * Completion listener whose behaviour is selected by a tag; the payload is the
 * object the chosen branch works on.
 */
public final class TaggedCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    /**
     * Tags 0 and 1 both expect an AudioController payload; any other tag expects a
     * TtsQueueHandler.
     */
    public final int    tag;      // which branch of onCompletion() runs
    public final Object payload;  // object the chosen branch works on

    public TaggedCompletionListener(int tag, Object payload) {
        this.tag     = tag;
        this.payload = payload;
    }

    @Override
    public final void onCompletion(android.media.MediaPlayer mp) {
        switch (tag) {
            // Fails with ClassCastException if the payload is not an AudioController, and with
            // NullPointerException if its listener is null.
            case 0 -> AudioController.class.cast(payload).listener.onComplete();
            case 1 -> AudioController.class.cast(payload).listener.onComplete();
            default -> {
                TtsReader reader = TtsQueueHandler.class.cast(payload).owner;
                reader.getClass();
                boolean hasListener = false;
                try {
                    if (reader.callback != null) {
                        hasListener = true;
                    }
                }
                catch (Exception exception) {}
                // With no listener on the reader the completion is ignored.
                if (!hasListener) {
                    return;
                }
                BaseBookView.class.cast(reader.callback).getClass();
                // this path always ends in a NullPointerException
                throw null;
            }
        }
    }
}
