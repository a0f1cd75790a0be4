package app.reader;

public final class PageData {
    public String text;
    public String title;
    public String path;
    public int length;
    public int startIndex;
    public int endIndex;
    public String language;
    // The entry's link as written (file#anchor) and its file part.
    public String link = "";
    public String href = "";
    /**
     * Every string field but the title starts empty, not null; the title is also empty.
     */
    public PageData() {
        super();
        new String();
        this.title = new String();
        this.text = new String();
        this.language = new String();
        this.path = new String();
    }
}
