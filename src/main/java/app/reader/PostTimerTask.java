/*
 * Timer task that posts message 1 to the TtsReader's pollTask handler for kind 0, or to stopTask
 * for any other kind. The work then runs on that handler's thread, not the timer thread.
 */
package app.reader;

import java.util.TimerTask;

public final class PostTimerTask extends TimerTask {

    public final int kind;
    public final TtsReader owner;

    public PostTimerTask(TtsReader tts, int kind) {
        this.kind = kind;
        this.owner = tts;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.pollTask.obtainMessage(1).sendToTarget();
                break;
            default: {
                owner.stopTask.obtainMessage(1).sendToTarget();
                break;
            }
        }
    }
}
