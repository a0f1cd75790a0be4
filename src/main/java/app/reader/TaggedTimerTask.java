/*
 * Runs on a Timer to poll an AudioController; tag 0 is the only branch, and any other tag does
 * nothing. While the controller is not paused and has a MediaPlayer, clip mode pauses once
 * playback has run past startPosition by more than duration and then signals pauseHandler.
 * Time-based mode instead sends the current position to seekHandler. Both signals go only when the
 * controller has a listener. Because a Timer runs tasks on its own background thread, Handler
 * messages carry the results to the handler's thread.
 */
package app.reader;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task whose behaviour is selected by a tag; the payload is the object
 * the chosen branch works on.
 */
public final class TaggedTimerTask extends TimerTask {

    public final int    tag;      // which branch of run() runs
    public final Object payload;  // object the chosen branch works on

    public TaggedTimerTask(int tag, Object payload) {
        this.tag     = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0 -> {
                AudioController controller = (AudioController) payload;
                if (!controller.paused) {
                    MediaPlayer mediaPlayer = controller.player;
                    if (mediaPlayer != null) {
                        Message message;
                        Handler handler;
                        if (!controller.timeBased) {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            // keep playing until the clip's length has been passed
                            if (currentPosition - controller.startPosition <= controller.duration) {
                                return;
                            }
                            // With startPosition 3000 and duration 2000, a poll at 5000 returns
                            // (difference 2000), while one at 5100 pauses and continues here.
                            controller.pause();
                            if (controller.listener == null) {
                                return;
                            }
                            // The message is empty; its arrival alone tells pauseHandler the clip
                            // ended.
                            message = new Message();
                            handler = controller.pauseHandler;
                        } else {
                            if (controller.listener == null) {
                                return;
                            }
                            message = new Message();
                            // arg1 carries the playback position read on the timer thread.
                            message.arg1 = controller.player.getCurrentPosition();
                            handler = controller.seekHandler;
                        }
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }
}
