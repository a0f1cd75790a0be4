/*
 * Collects one audio clip's attributes as text and converts its clock values in finish. finish
 * must run after clipBegin and clipEnd are set; until then start and end stay 0.
 */
package media;

/**
 * The audio part of a media overlay par: the clip's file (src as written, path resolved against
 * the book) and its clipBegin/clipEnd clock values; finish() turns those into start and end in
 * milliseconds, the unit of MediaPlayer positions.
 */
public final class ItemBuffer {
    public String id = "";
    public Object src = "";
    public Object path = "";
    public Object content;
    public String clipBegin = "";
    public String clipEnd = "";
    public double start;
    public double end;

    /**
     * Each bound is converted on its own, so a missing or unreadable clip value gives 0 for that
     * bound only.
     */
    public void finish() {
        start = clockMillis(clipBegin);
        end = clockMillis(clipEnd);
    }

    /** SMIL clock value: "h:mm:ss.f", "mm:ss.f", or a timecount with h, min, s or ms (default s); "npt=" is dropped. */
    static double clockMillis(String clock) {
        // Null, blank and malformed values all read as 0 milliseconds.
        if (clock == null) return 0;
        String v = clock.trim().replace("npt=", "");
        if (v.isEmpty()) return 0;
        try {
            if (v.contains(":")) {
                double seconds = 0;
                // Each colon part multiplies the running total by 60. "1:02.5" gives 62.5 s and
                // "1:00:05" gives 3605 s, returned as 62500 and 3605000.
                for (String part : v.split(":")) seconds = seconds * 60 + Double.parseDouble(part);
                return seconds * 1000;
            }
            // "ms" is tested before "s", because a value ending in "ms" also ends in "s". "500ms"
            // gives 500 and "1.5min" gives 90000.
            if (v.endsWith("ms")) return Double.parseDouble(v.substring(0, v.length() - 2));
            if (v.endsWith("min")) return Double.parseDouble(v.substring(0, v.length() - 3)) * 60000;
            if (v.endsWith("h")) return Double.parseDouble(v.substring(0, v.length() - 1)) * 3600000;
            // "3s" gives 3000. A bare "3" falls through to the last line and also gives 3000.
            if (v.endsWith("s")) return Double.parseDouble(v.substring(0, v.length() - 1)) * 1000;
            return Double.parseDouble(v) * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
