/*
 * Passes messages to its AudioController's listener: kind 0 calls onComplete and any other kind
 * calls onProgress with the message's arg1, so listener must be set first.
 */
package app.reader;

import android.os.Handler;
import android.os.Message;

public final class ControllerHandler extends Handler {
    public final int kind;

    public final AudioController owner;

    /**
     * The implicit no-argument Handler constructor binds this handler to the calling thread's
     * Looper.
     */
    public ControllerHandler(AudioController audioController, int i) {
        this.kind = i;
        this.owner = audioController;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.kind;
        AudioController audioController = this.owner;
        switch (i) {
            case 0:
                audioController.listener.onComplete();
                return;
            default:
                audioController.listener.onProgress(message.arg1);
                return;
        }
    }
}
