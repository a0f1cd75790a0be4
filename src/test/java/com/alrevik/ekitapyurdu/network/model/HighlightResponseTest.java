/*
 * Checks that a highlight the server sends as JSON becomes a new local Highlight row and can be
 * turned back into a request. Gson reads the JSON into a HighlightResponse. toHighlight then
 * builds the local row for given local and server book ids, and toHighlightRequest rebuilds the
 * request, compared whole through equals.
 */
package com.alrevik.ekitapyurdu.network.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alrevik.ekitapyurdu.data.model.Highlight;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Runs with a plain Application: the model classes need none of the app's start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HighlightResponseTest {
    /**
     * The pattern matches the createDate string in the test JSON, so that field can be read as a
     * date.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    @Test
    public void serverHighlightBecomesNewLocalRowOfTheGivenBook() {
        HighlightResponse response = gson.fromJson("{\"id\":31,\"bookId\":900,\"chapterIndex\":2,\"startIndex\":4,"
                + "\"startOffset\":1,\"endIndex\":5,\"endOffset\":9,\"pagePositionInBook\":0.25,\"color\":3,"
                + "\"text\":null,\"note\":null,\"isNote\":true,\"createDate\":\"2024-03-01T10:00:00\"}", HighlightResponse.class);

        // The second argument becomes the local book id (7), the third the server book id (900).
        Highlight highlight = HighlightResponseKt.toHighlight(response, 7, 900);

        assertEquals(7, highlight.getBookId());
        assertEquals(900, highlight.getBookServerId());
        assertEquals(31, highlight.getHighlightServerId());
        // A fresh local row has its own id 0, while the server's id 31 is kept separately.
        assertEquals(0, highlight.getHighLightId());
        // The JSON's null text and note come out as empty strings.
        assertEquals("", highlight.getText());
        assertEquals("", highlight.getNote());
        assertEquals("", highlight.getSyncStatus());
        // A delta of 0 requires 0.25 to come through parsing exactly.
        assertEquals(0.25, highlight.getPagePositionInBook(), 0);
        // Sent back (edited or deleted from the contents page) with the same empty text and note.
        assertEquals(new HighlightRequest(2, 4, 1, 5, 9, 0.25, 3, "", "", true, 900, "", 31), HighlightResponseKt.toHighlightRequest(response));
    }
}
