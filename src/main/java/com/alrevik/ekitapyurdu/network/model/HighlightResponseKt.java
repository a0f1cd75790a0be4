/*
 * Converts a HighlightResponse into three other shapes: a TrackInfo entity, an outgoing
 * HighlightRequest, and a Highlight data model tied to a given book and user.
 */
package com.alrevik.ekitapyurdu.network.model;

import app.reader.TrackInfo;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import yc.i_2;

public final class HighlightResponseKt {
    /**
     * Copies the position, color, text, note and note flag, plus the server id into width and the
     * book id into id. The update date, timestamp, user id and deletion flag are not carried over.
     */
    public static final TrackInfo toEntity(HighlightResponse highlightResponse) {
        i_2.p("<this>", highlightResponse);
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.width = highlightResponse.getId();
        trackInfo.id = highlightResponse.getBookId();
        trackInfo.height = highlightResponse.getChapterIndex();
        trackInfo.startLine = highlightResponse.getStartIndex();
        trackInfo.endLine = highlightResponse.getStartOffset();
        trackInfo.startColumn = highlightResponse.getEndIndex();
        trackInfo.endColumn = highlightResponse.getEndOffset();
        trackInfo.scale = highlightResponse.getPagePositionInBook();
        trackInfo.depth = highlightResponse.getColor();
        trackInfo.name = highlightResponse.getText();
        trackInfo.type = highlightResponse.getNote();
        // The create date is stored as text through java.sql.Date.toString, which gives the
        // yyyy-mm-dd form.
        trackInfo.label = highlightResponse.getCreateDate().toString();
        trackInfo.enabled = highlightResponse.isNote();
        return trackInfo;
    }

    public static final HighlightRequest toHighlightRequest(HighlightResponse highlightResponse) {
        i_2.p("<this>", highlightResponse);
        // Unlike the TrackInfo path, this keeps the server id. A null text or note is sent as "",
        // as toHighlight stores it.
        return new HighlightRequest(highlightResponse.getChapterIndex(), highlightResponse.getStartIndex(), highlightResponse.getStartOffset(), highlightResponse.getEndIndex(), highlightResponse.getEndOffset(), highlightResponse.getPagePositionInBook(), highlightResponse.getColor(), highlightResponse.getText() == null ? "" : highlightResponse.getText(), highlightResponse.getNote() == null ? "" : highlightResponse.getNote(), highlightResponse.isNote(), highlightResponse.getBookId(), "", highlightResponse.getId());
    }

    /**
     * The bookId and userId come from the caller rather than from the response. The response's own
     * bookId and userId are not read.
     */
    public static final Highlight toHighlight(HighlightResponse highlightResponse, int bookId, int userId) {
        i_2.p("<this>", highlightResponse);
        int chapterIndex = highlightResponse.getChapterIndex();
        int startIndex = highlightResponse.getStartIndex();
        int startOffset = highlightResponse.getStartOffset();
        int endIndex = highlightResponse.getEndIndex();
        int endOffset = highlightResponse.getEndOffset();
        double pagePositionInBook = highlightResponse.getPagePositionInBook();
        int color = highlightResponse.getColor();
        String text = highlightResponse.getText();
        // Text and note are turned from null into empty strings here, as in toHighlightRequest.
        if (text == null) {
            text = "";
        }
        String note = highlightResponse.getNote();
        String noteText = note == null ? "" : note;
        // The create date becomes a yyyy-mm-dd string through java.sql.Date.toString, and is
        // passed to i_2.o under that expression's name.
        String date = highlightResponse.getCreateDate().toString();
        i_2.o("createDate.toString()", date);
        // Passes the server id and userId after the note flag. The trailing 0 and 75776 are fixed
        // arguments of this call.
        return new Highlight(bookId, chapterIndex, startIndex, startOffset, endIndex, endOffset, pagePositionInBook, color, text, noteText, date, 0, highlightResponse.isNote(), highlightResponse.getId(), userId, 75776);
    }
}
