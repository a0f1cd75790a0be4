/*
 * Plays a queue of page items one audio clip at a time and keeps the book view told which item is
 * current. The constructor registers the controller as its AudioController's listener, so progress
 * and completion reports come back into onProgress and onComplete. playItem starts a clip and
 * records as pendingItem the last queued item from the same audio file. onProgress uses
 * pendingItem to decide when to advance, and it moves currentItem forward as the position enters
 * later clips. playNext steps playlistIndex and calls playItem, while stopPlayback cancels the
 * player's timer and releases its MediaPlayer.
 */
package app.reader;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import media.ItemBuffer;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Plays queued media overlay items one after another through an
 * {@link AudioController} and reports the current item to the book view.
 */
public final class PlaybackController implements SpeechListener {

    public final AudioController player;
    public PageListener listener;
    /**
     * Set by playItem and playNext and cleared by stopPlayback; while false, onProgress ignores
     * every position report.
     */
    public boolean active = false;

    /**
     * Raw list whose elements are each cast to PageItem wherever they are read.
     */
    public final ArrayList playlist;
    public int index;
    /**
     * Index into playlist of the item now playing. playNext plays the entry after it, and
     * onProgress sets it to the matched item's sortOrder, so sortOrder doubles as the list index.
     */
    public int playlistIndex;
    public PageItem currentItem;

    /** Last queued item that plays from the current item's audio file. */
    public PageItem pendingItem;

    public PlaybackController(Context context) {
        player = new AudioController(context);
        player.listener = this;
        playlist = new ArrayList();
    }

    @Override
    public final void onProgress(int position) {
        if (!active) return;
        if (player.paused) return;

        boolean needsAdvance = false;
        // Advances once the position passes the end of the last clip from the current file. With
        // an empty playlist, playNext starts nothing because it needs a later entry.
        if (playlist == null || playlist.size() == 0
                || (pendingItem != null && pendingItem.buffer.end < position)) {
            needsAdvance = true;
        }

        if (needsAdvance) {
            Object oldContent = currentItem.buffer.content;
            String oldLabel = currentItem.status.value;
            playNext();
        }

        // Takes the first queued item from the same file whose span strictly contains the
        // position. For an item spanning 1000 to 2000, a position of 1500 matches but 2000 does
        // not.
        String path = (String) currentItem.buffer.path;
        int matchIndex = 0;
        PageItem item;
        while (true) {
            if (matchIndex >= playlist.size()) {
                item = null;
                break;
            }
            item = (PageItem) playlist.get(matchIndex);
            if (((String) item.buffer.path).equals(path)
                    && position > item.buffer.start
                    && item.buffer.end > position) {
                break;
            }
            matchIndex++;
        }

        // Moves only forward in queue order, and a position of 0 never changes the current item.
        if (item != null && position != 0
                && item.sortOrder > this.currentItem.sortOrder) {
            boolean same;
            // The match counts as the current clip only when its start, its end and its src
            // reference all agree; otherwise it becomes current and is reported to the view.
            if (item.buffer.start != currentItem.buffer.start
                    || item.buffer.end != currentItem.buffer.end
                    || (String) item.buffer.src != (String) currentItem.buffer.src) {
                same = false;
            } else {
                same = true;
            }
            if (!same) {
                ((BaseBookView)this.listener).getClass();
                currentItem = item;
                playlistIndex = currentItem.sortOrder;
                ((BaseBookView)listener).setPendingCallback(item);
            }
        }
    }

    @Override
    public final void onComplete() {
        PageListener l = listener;
        if (l == null) return;

        // Completion of a clip chains straight into the next queued item.
        playNext();
    }

    /** Starts playback of the item's audio clip and reports the item to the listener. */
    public final void playItem(PageItem item) {
        AudioController p = player;
        if (p == null) return;

        active = true;
        currentItem = item;
        ItemBuffer buffer = item.buffer;
        // Rewrites the item's own buffer path, so "../audio/a.mp3" is stored from now on as
        // "audio/a.mp3".
        if (((String) buffer.path).contains("../")) {
            buffer.path = ((String)buffer.path).replace("../", "");
        }
        Uri uri = Uri.parse((String) buffer.path);
        String path = (String) buffer.path;
        PageItem match = null;
        // Scans from the end of the queue so that pendingItem is the last entry whose path
        // matches, ignoring case.
        for (int i = playlist.size() - 1; i >= 0; i--) {
            PageItem candidate = (PageItem) playlist.get(i);
            if (((String)candidate.buffer.path).equalsIgnoreCase(path)) {
                match = candidate;
                break;
            }
        }
        pendingItem = match;
        // A failure to start is only printed, and the listener is still told about the item.
        try {
            p.play(uri, (int) buffer.start, (int) buffer.end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((BaseBookView)listener).setPendingCallback(item);
    }

    /** Moves to and plays the next queued item, if there is one. */
    public final void playNext() {
        AudioController p = player;
        if (p != null) {
            // Pauses the running clip before anything else, even when no later item exists.
            p.pause();
        }
        PageListener l = listener;
        if (l == null) return;

        // Plays the next entry only when one exists; at the last entry nothing further plays.
        if (playlistIndex < playlist.size() - 1) {
            ((BaseBookView)l).getClass();
            int nextIndex = playlistIndex + 1;
            playlistIndex = nextIndex;
            try {
                if (p != null) p.pause();
                if (listener != null) {
                    active = true;
                    if (playlist.size() == 0 || nextIndex > playlist.size() - 1) {
                        listener.getClass();
                    }
                    playlistIndex = nextIndex;
                    PageItem item = (PageItem)playlist.get(nextIndex);
                    playItem(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MediaOverlayListener overlayListener = ((BaseBookView)listener).mediaOverlayListener;
        }
    }

    /**
     * Marks the player paused, cancels its polling timer, then stops, resets and releases the
     * MediaPlayer and clears the reference. active is cleared only when a player exists, and every
     * exception is printed rather than thrown.
     */
    public final void stopPlayback() {
        try {
            AudioController p = player;
            if (p != null) {
                p.getClass();
                try {
                    p.paused = true;
                    Timer timer;
                    if ((timer = p.timer) != null) {
                        timer.cancel();
                    }
                    p.timer = null;
                    MediaPlayer player;
                    if ((player = p.player) != null) {
                        player.stop();
                        p.player.reset();
                        p.player.release();
                        p.player = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                active = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
