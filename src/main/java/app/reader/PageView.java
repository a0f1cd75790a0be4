package app.reader;

public class PageView {
}
