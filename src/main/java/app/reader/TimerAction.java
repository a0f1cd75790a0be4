package app.reader;

import android.media.MediaPlayer;
import android.os.Message;

import java.util.TimerTask;

/**
 * The timer ticks the engine schedules; kind 0 (target an {@link AudioController}) reports the
 * playing position, in ms, through the controller's seek handler while it plays.
 */
public final class TimerAction extends TimerTask {
    public final int kind;
    public final Object target;

    public TimerAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 0) return;
        AudioController controller = (AudioController) target;
        MediaPlayer player = controller.player;
        if (player == null || controller.paused || controller.listener == null) return;
        int position;
        try {
            if (!player.isPlaying()) return;
            position = player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return;
        }
        Message message = Message.obtain(controller.seekHandler, 0, position, 0);
        message.sendToTarget();
    }
}
