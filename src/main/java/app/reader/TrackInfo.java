package app.reader;

/**
 * Plain data holder; index starts at -1 until one is assigned.
 */
public final class TrackInfo {
  public int id;
  public String type;
  public String name;
  public String label;
  public boolean enabled;
  public boolean active;
  public boolean visible;
  public int index = -1;
  public int order;
  public int group;
  public int startLine;
  public int endLine;
  public int startColumn;
  public int endColumn;
  // true when both entries cover the same start and end positions
  public boolean matches(TrackInfo other) {
    return (startLine == other.startLine) && (startColumn == other.startColumn)
      && (endLine == other.endLine) && (endColumn == other.endColumn);
  }
  public int width;
  public int height;
  public int depth;
  public double ratio;
  public double scale;
  /** Page the highlight starts on in its chapter (0 in scroll mode). */
  public int startPage;

}
