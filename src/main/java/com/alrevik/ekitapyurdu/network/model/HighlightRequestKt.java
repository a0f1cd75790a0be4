/*
 * Builds a HighlightRequest from a TrackInfo by copying its fields into the request's positional
 * parameters. Book id, note, sync status and id are chosen here rather than read one-for-one.
 */
package com.alrevik.ekitapyurdu.network.model;

import app.reader.TrackInfo;

import yc.i_2;

public final class HighlightRequestKt {
    /**
     * The TrackInfo fields map, in order, to chapterIndex, startIndex, startOffset, endIndex,
     * endOffset, page position, color, text, note and isNote.
     */
    public static final HighlightRequest toHighlightRequest(TrackInfo trackInfo, Integer bookIdOverride) {
        i_2.p("<this>", trackInfo);
        int chapterIndex = trackInfo.height;
        int startIndex = trackInfo.startLine;
        int startOffset = trackInfo.endLine;
        int endIndex = trackInfo.startColumn;
        int endOffset = trackInfo.endColumn;
        double pagePosition = trackInfo.scale;
        int color = trackInfo.depth;
        String text = trackInfo.name;
        i_2.o("text", text);
        String note = trackInfo.type;
        // A null note becomes "", because the HighlightRequest constructor takes a String note.
        if (note == null) {
            note = "";
        }
        boolean isNote = trackInfo.enabled;
        int bookId;
        // A non-null override wins. For example, an override of 42 gives bookId 42 whatever
        // trackInfo.id holds, while null falls back to trackInfo.id.
        if (bookIdOverride != null) {
            bookId = bookIdOverride.intValue();
        } else {
            bookId = trackInfo.id;
        }
        // syncStatus is always "" and id is always 0 on this path.
        return new HighlightRequest(chapterIndex, startIndex, startOffset, endIndex, endOffset, pagePosition, color,
                text, note, isNote, bookId, "", 0);
    }
}
