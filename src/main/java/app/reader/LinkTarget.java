package app.reader;

public class LinkTarget {
}
