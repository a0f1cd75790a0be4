/*
 * A plain mutable holder: the strings and extra start as empty strings and the ints start at 0, so
 * a chunk not yet filled has no null fields.
 */
package app.model;

/**
 * The text part of a media overlay par (or of a speech chunk): the text element's id and src,
 * the text itself, its label value, and the two offsets with extra text that toString shows.
 */
public final class ChunkMetrics {
    public String id = "";
    public String src = "";
    public String text = "";
    public String value = "";
    public int first;
    public int second;
    /** A speech chunk's start and end offsets in the spoken text. */
    public int start;
    public int end;
    public Object extra = "";
}
