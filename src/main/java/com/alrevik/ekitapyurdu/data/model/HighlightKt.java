/*
 * A single static function copies a Highlight's getters onto a new TrackInfo, one field at a time.
 * Nothing is computed, and the Highlight itself is left unchanged.
 */
package com.alrevik.ekitapyurdu.data.model;

import app.reader.TrackInfo;

/**
 * Highlight's converter (its class is not in the tree; written from its callers, the reader's
 * local highlights and HighlightMapper): a stored row as the reader's TrackInfo, the fields laid
 * out as HighlightResponseKt.toEntity lays out a server highlight and as BookSyncRepository's
 * TrackInfo.toHighlight reads them back (width holds the server id).
 */
public final class HighlightKt {
    private HighlightKt() {
    }

    public static TrackInfo toTrackInfo(Highlight highlight) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.width = highlight.getHighlightServerId();
        trackInfo.id = highlight.getBookId();
        trackInfo.height = highlight.getChapterIndex();
        // The positions are cross-mapped: startOffset lands in endLine and endIndex in
        // startColumn. Code that reads the TrackInfo must follow this layout, not the field names.
        trackInfo.startLine = highlight.getStartIndex();
        trackInfo.endLine = highlight.getStartOffset();
        trackInfo.startColumn = highlight.getEndIndex();
        trackInfo.endColumn = highlight.getEndOffset();
        trackInfo.scale = highlight.getPagePositionInBook();
        trackInfo.depth = highlight.getColor();
        trackInfo.name = highlight.getText();
        // Note goes to type and createdDate to label. syncStatus, style, bookServerId and
        // highLightId are not copied, so they are lost on the way through TrackInfo.
        trackInfo.type = highlight.getNote();
        trackInfo.label = highlight.getCreatedDate();
        trackInfo.enabled = highlight.isNote();
        return trackInfo;
    }
}
