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
    // The part of the link after '#', and the page of the chapter it falls on (-1 until looked up).
    public String anchor = "";
    public int pageIndex = -1;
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
