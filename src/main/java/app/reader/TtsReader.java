/*
 * Prepares text for spoken reading and plays the resulting audio. speak clears the cache directory
 * and chunk list, then splitIntoChunks cuts the text at sentence ends into PageItems, each named
 * by a wav file that encodes the page offsets and the chunk's character range. queueChunk adds a
 * chunk and the two after it to pendingChunks, findChunk looks a chunk up by file name, and
 * playFile plays one file through a fresh MediaPlayer. initTts creates the speech engine with a
 * 100 ms poll timer, stop and cancelPolling tear the timer, player and engine down, and the queue
 * handlers, timer task and init listener all receive this object and share its public fields.
 */
package app.reader;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;

import app.model.ChunkMetrics;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

/**
 * Splits book text into sentence chunks for speech, keeps their audio files in a cache directory
 * and plays them through MediaPlayer.
 */
public final class TtsReader implements SpeechListener {
    public TextToSpeech tts;
    public String text;
    public PageListener callback;
    public final String cacheDir;
    public final Context context;
    public MediaPlayer mediaPlayer;
    public Locale locale;
    public float pitch;
    public float speechRate;
    public boolean enabled;
    public ArrayList chunks;
    public boolean speaking;
    public boolean paused;
    public boolean stopped;
    /**
     * Page offsets of the text being read; they appear in every chunk's file name.
     */
    public int startOffset;
    public int endOffset;
    /**
     * Added to every chunk's start and end; it is -1 until speak sets it to 0.
     */
    public int chunkIndex;
    /**
     * A value of -1 makes playFile use PARTIAL_WAKE_LOCK.
     */
    public int wakeMode;
    public Timer stopTimer;
    public final TtsQueueHandler stopTask;
    public Timer pollTimer;
    /**
     * Chunks queued ahead of playback; queueChunk keeps duplicate file names out.
     */
    public final ArrayList pendingChunks;
    public final TtsQueueHandler pollTask;

    public TtsReader(Context context, String cacheDir) {
        super();
        this.locale = Locale.US;
        this.pitch = 1.0f;
        this.speechRate = 1.0f;
        this.enabled = true;
        this.speaking = false;
        this.paused = false;
        this.stopped = false;
        this.chunkIndex = -1;
        this.wakeMode = -1;
        this.stopTimer = null;
        this.stopTask = new TtsQueueHandler(this, 0);
        this.pollTimer = null;
        this.pendingChunks = new ArrayList();
        this.pollTask = new TtsQueueHandler(this, 1);
        this.context = context;
        this.cacheDir = cacheDir;
        this.chunks = new ArrayList();
        // The Locale.US default is replaced by the locale of the context's configuration.
        this.locale = context.getResources().getConfiguration().locale;
    }

    // Clears the cache and splits the given text into sentence chunks for the given offsets.
    public void speak(String str, int startOffset, int endOffset) {
        try {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.chunkIndex = 0;
            // clearCache also empties text and chunks and deletes the files in cacheDir, so the
            // previous text's audio is removed before the new chunks are made.
            clearCache();
            this.text = str;
            if (this.text != null && !this.text.isEmpty()) splitIntoChunks(this.text, this.chunks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void splitIntoChunks(String str, ArrayList chunks) {
        try {
             if (((str == null) || (str.isEmpty()))) return;
             String trimmedText = str.trim();
             if (((trimmedText == null) || (trimmedText.length() == 0))) return;
             // Trailing whitespace is removed so the last chunk ends on a visible character.
             str = trimTrailingWhitespace(str);
             // Each quote becomes a space, which keeps every character at the same index.
             str = str.replace("\"", " ").replace("'", " ");
             if (chunks != null) chunks.clear();
             String finalText = "";
             int startIndex = 0;
             int offset = 0;
             while ((offset < str.length())) {
                // a chunk ends at a sentence end or at the last character of the text
                if (isSentenceEnd(offset, str) || offset == str.length() - 1) {
                    // A chunk spans from startIndex up to and including the ending character. For
                    // "Hi there. Ok now" the first chunk runs from 0 to the period at 8 and the
                    // second from 9 to 15.
                    finalText = str.substring(startIndex, offset + 1);
                    // Line breaks and tabs become single spaces, so the chunk keeps its length and
                    // indexes.
                    finalText = finalText.replace("\r", " ");
                    finalText = finalText.replace("\n", " ");
                    finalText = finalText.replace("\t", " ");
                    trimmedText = finalText.trim();
                    // A chunk that is all whitespace is not emitted and startIndex stays put, so
                    // that whitespace becomes the leading part of the next chunk.
                    if ((!finalText.isEmpty()) && (!trimmedText.isEmpty())) {
                        PageItem pageItem = new PageItem();
                        ChunkMetrics status = pageItem.status;
                        // The item's count carries the page's end offset.
                        pageItem.count = endOffset;
                        status.text = finalText;
                        int leadingTrim = 0;
                        // Counts leading spaces, tabs and line breaks so the chunk's start points
                        // at its first visible character; " Ok now" gives 1 and a start of 10.
                        while ((leadingTrim < finalText.length())) {
                            char cn = finalText.charAt(leadingTrim);
                            if (((cn == '\n') || (cn == '\r')) || (cn == '\t')) {
                                leadingTrim = leadingTrim + 1;
                                continue;
                            }
                            if (cn == ' ') {
                                leadingTrim = leadingTrim + 1;
                                continue;
                            }
                            break;
                        }
                        if (leadingTrim >= finalText.length()) leadingTrim = 0;
                        for (int trailingTrim = finalText.length() - 1; trailingTrim >= 0; trailingTrim--) {
                            char ch2 = finalText.charAt(trailingTrim);
                            if (((ch2 == '\n') || (ch2 == '\r')) || (ch2 == '\t')) {
                                continue;
                            }
                            if (ch2 == ' ') {
                                continue;
                            }
                            break;
                        }
                        int chunkstart = leadingTrim + startIndex;
                        // With offsets 0 and 100, the first example chunk gets start 0, end 8 and
                        // the file name vc0-100-0-8.wav.
                        status.start = chunkstart + chunkIndex;
                        status.end = chunkIndex + offset;
                        String nodeLabel = String.format("vc%d-%d-%d-%d.wav", startOffset, endOffset, status.start, status.end);
                        // The file name is stored both as the item and as its text, and findChunk
                        // and queueChunk match on the text.
                        pageItem.item = nodeLabel;
                        pageItem.text = nodeLabel;
                        trimmedText = ((String)status.text).trim();
                        // Chunks whose trimmed text has one character or fewer are dropped, though
                        // startIndex still moves past them.
                        if (((trimmedText != null) && (trimmedText.length() > 1))) chunks.add(pageItem);
                        startIndex = offset + 1;
                    }
                }
                offset = offset + 1;
            }
            offset = 0;
            while ((offset < chunks.size())) {
                    PageItem pageItem2 = (PageItem)chunks.get(offset);
                    // Each item records its position in the list, which is where queueChunk
                    // starts.
                    pageItem2.index = offset;
                    offset = offset + 1;
            }
            // Splitting ends with the reader marked paused.
            paused = true;
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public void playFile(String str) {
        try {
            // Any earlier player is stopped and released before a new one is made.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            try {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(str);
                // prepare is synchronous, so this blocks until the file is ready to play.
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                try {
                    // The wake mode is set only after playback has started.
                    if (this.wakeMode != -1) this.mediaPlayer.setWakeMode(this.context, this.wakeMode);
                    else this.mediaPlayer.setWakeMode(this.context, PowerManager.PARTIAL_WAKE_LOCK);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // On failure the half-built player is released and the field cleared, leaving no
                // player.
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public void queueChunk(PageItem pageItem) {
        try {
            int index = pageItem.index;
            // Queues the given chunk and up to two after it; for index 4 in a list of 6, only
            // chunks 4 and 5 are added.
            while ((index < (pageItem.index + 3))) {
                 if ((index >= this.chunks.size())) break;
                 PageItem ahead = (PageItem)this.chunks.get(index);
                 boolean queued = false;
                 int i = 0;
                 while ((i < this.pendingChunks.size())) {
                            PageItem pending = (PageItem)this.pendingChunks.get(i);
                            // A chunk already pending under the same file name, ignoring case, is
                            // not added again.
                            if (pending.text.equalsIgnoreCase(ahead.text)) {
                                queued = true;
                                break;
                            }
                            i = i + 1;
                 }
                 if (!queued) this.pendingChunks.add(ahead);
                 index = index + 1;
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public void trimChunkLabel(int index) {
        try {
             // An index outside the list throws inside the try and is only printed.
             PageItem chunk = (PageItem)this.chunks.get(index);
             int labelLen = Math.min(((String)chunk.status.text).length(), 15);
             int start = chunk.status.start;
             int end = chunk.status.end;
             String label = ((String)chunk.status.text).substring(0, labelLen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String cachePath(String s) {
        // Joins the directory and name with the platform separator, without checking that the file
        // exists.
        return this.cacheDir + File.separator + s;
    }

    public PageItem findChunk(String name) {
        try {
             if (this.chunks == null) return null;
             if ((this.chunks.size() == 0)) return null;
             int i = 0;
             while ((i < this.chunks.size())) {
                  PageItem pageItem = (PageItem)this.chunks.get(i);
                  // Matches on file name, ignoring case.
                  if (pageItem.text.equalsIgnoreCase(name)) return pageItem;
                  i = i + 1;
             }
             try {
                 i = 0;
                 while ((i < this.chunks.size())) {
                      this.trimChunkLabel(i);
                      i = i + 1;
                 }
             } catch (Exception ex) {
                ex.printStackTrace();
             }
             // When nothing matches, the first chunk is returned rather than null; null comes only
             // from a missing or empty list or a failure.
             return (PageItem)this.chunks.get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onProgress(int status) {
    }

    @Override
    public void onComplete() {
    }

    // Stops the timers and playback and shuts the speech engine down.
    public void stop() {
        try {
            // cancelPolling also shuts the engine down and sets tts to null, so the engine block
            // below runs only when tts was set without a poll timer.
            if (this.pollTimer != null) this.cancelPolling();
            if (this.stopTimer != null) {
                try {
                    if (this.stopTimer != null) this.stopTimer.cancel();
                    this.stopTimer = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            if (this.tts != null) {
                // shutdown runs before stop; the player is released and its field is cleared.
                this.tts.shutdown();
                this.tts.stop();
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public void initTts() {
        try {
            // Cancels any earlier poll timer and shuts down the old engine before creating
            // the new engine.
            this.cancelPolling();
            TextToSpeech.OnInitListener ttsInitListener = new TtsInitListener(this);
            // TtsInitListener applies pitch, rate and locale once the engine reports back.
            this.tts = new TextToSpeech(this.context, (TextToSpeech.OnInitListener)ttsInitListener);
            this.pollTimer = new Timer();
            PostTimerTask pollTimerTask = new PostTimerTask(this, 0);
            // The first run comes after 100 ms and then every 100 ms, on the Timer's background
            // thread.
            this.pollTimer.schedule(pollTimerTask, (long)100, (long)100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void cancelPolling() {
        try {
            // With no timer or engine present, this only clears the fields.
            if (this.pollTimer != null) this.pollTimer.cancel();
            if (this.tts != null) this.tts.shutdown();
            this.tts = null;
            this.pollTimer = null;
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    public static String trimTrailingWhitespace(String str) {
        try {
             int beginning = str.length();
             // Walks back from the last character past whitespace: "abc \n" gives "abc", and an
             // all-whitespace string gives an empty one.
             while (--beginning >= 0 && Character.isWhitespace(str.charAt(beginning))) {
             }
             return str.substring(0, beginning + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null input fails inside the try and yields null.
        return null;
    }

    // Returns true if the character at index ends a sentence: a period not after Mr/Dr/St/Mrs,
    // whitespace followed by more whitespace, or one of ; ! ? : and the CJK full stop and comma.
    public static boolean isSentenceEnd(int index, String text) {
        try {
            char test = text.charAt(index);
            if ((test == '.')) {
                // A period among the first three characters always ends a sentence. Later periods
                // are checked against the two characters before them for Mr, Dr and St, and the
                // three before for Mrs, ignoring case, so in "Ask Dr. X" the period at 6 follows
                // "Dr" and does not end one.
                if (index >= 3) {
                    String sub = text.substring(index - 2, index);
                    String sub2 = text.substring(index - 3, index);
                    if ((!sub.equalsIgnoreCase("mr")) && (!sub.equalsIgnoreCase("dr")) && (!sub.equalsIgnoreCase("st"))) {
                     if ((!sub2.equalsIgnoreCase("mrs"))) return true;
                        else return false;
                    } else return false;
                } else return true;
            } else if ((Character.isWhitespace(test) && index < text.length() - 2)) {
                // Whitespace ends a sentence only when it and the next two characters are all
                // whitespace, and never in the last two positions.
                String substring = text.substring(index, index + 3).trim();
                 if (((substring == null) || (substring.isEmpty()))) return true;
                 if ((substring.length() == 0)) return true;
                 return false;
            } else if ((((((test == ';') || (test == '!')) || (test == '?')) || (test == ':')) || (test == ';')) || (test == '\u3002')) {
                 return true;
            } else if ((test == '\u3001')) {
                 // U+3001 is the ideographic comma.
                 return true;
            } else return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            // An out-of-range index is caught and treated as no sentence end.
            return false;
        }
    }

    public static boolean isCached(TtsReader reading, String filename) {
        try {
            boolean isCache = false;
            String path = reading.cacheDir + File.separator + filename;
            File file = new File(path);
            if (file.exists()) {
                // Only a non-empty file that is not a directory counts as cached; a zero-length
                // file does not.
                if ((!file.isDirectory() && (file.length() > 0))) {
                    isCache = true;
                }
            }
            return isCache;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void clearCache() {
        try {
            this.text = "";
            this.chunks.clear();
            try {
                File cache = new File(this.cacheDir);
                // Deletes each entry directly inside cacheDir; a non-empty subdirectory stays, and
                // nothing is deleted when cacheDir is not a directory.
                if (cache.isDirectory()) {
                    String[] files = cache.list();
                    int i = 0;
                    while ((i < files.length)) {
                        new File(cache, files[i]).delete();
                        i = i + 1;
                    }
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
