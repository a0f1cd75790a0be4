/*
 * Plays a span of an audio URI through one MediaPlayer, replacing the player when a different URI
 * is asked for. play stores the start, end and duration, seeks to the start and starts playback;
 * pause halts the player and marks the controller paused. A Timer made in the constructor, and
 * made again in play if the field is null, runs a task every 100 ms, while pauseHandler and
 * seekHandler hand their messages on to listener.
 */
package app.reader;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Timer;

public final class AudioController {
    public final Context context;

    public MediaPlayer player;
    public int startPosition = 0;
    public SpeechListener listener;
    public Timer timer;
    public Uri uri;
    public int endPosition = 0;
    public int duration = 0;
    public boolean paused = true;
    /** Media overlay clips are timed by clock rather than by sequence. */
    public boolean timeBased;
    public boolean prepared = false;

    public final ControllerHandler pauseHandler = new ControllerHandler(this, 0);

    public final ControllerHandler seekHandler = new ControllerHandler(this, 1);


    public AudioController(Context context) {
        this.context = context;
        this.timer = new Timer();
        // The first run comes after 200 ms, then one every 100 ms.
        timer.schedule(new TaggedTimerTask(0, this), 200, 100);
    }

    public final void play(Uri uri2, int i, int i2) {
        // The first call creates and prepares a player and records its URI, so the check below
        // only fires for a later, different URI.
        if (this.player == null) {
            MediaPlayer create = MediaPlayer.create(this.context, uri2);
            this.player = create;
            create.setOnCompletionListener(new TaggedCompletionListener(0, this));
            try {
                this.player.prepare();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }
            this.uri = uri2;
        }
        if (!this.uri.equals(uri2)) {
            // The old player is reset and released before the new one is built, so only one player
            // is held at a time.
            this.player.reset();
            this.player.release();
            this.player = null;
            MediaPlayer create2 = MediaPlayer.create(this.context, uri2);
            this.player = create2;
            create2.setOnCompletionListener(new TaggedCompletionListener(1, this));
            try {
                this.player.prepare();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {

            }
            this.uri = uri2;
        }
        this.paused = false;
        // Positions are milliseconds, as seekTo uses them: play(u, 1500, 4200) gives endPosition
        // 4200 and duration 2700.
        this.startPosition = i;
        this.endPosition = i2;
        this.duration = i2 - i;
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new TaggedTimerTask(0, this), 200, 100);
        }
        this.player.seekTo(this.startPosition);
        this.player.start();

    }

    public final void pause() {
        // A null player only sets paused; if pause throws, the exception is printed and paused
        // stays as it was.
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            this.paused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
