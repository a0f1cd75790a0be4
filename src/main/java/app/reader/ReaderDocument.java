package app.reader;

public class ReaderDocument {
}
