package app.reader;

/**
 * A text label over a start and end position.
 */
public final class TextRange 
{
	
	/** The start and end. */
	public final int start, end;

	/** The label text. */
	public String text = "";
		
	/**
	 * Instantiates a new text range.
	 *
	 * @param wListContent the text
	 * @param start the start
	 * @param end the end
	 */
	public TextRange(String wListContent, int start, int end)
	{
		this.start = start;
		this.end = end;
		this.text = wListContent;
	}
}
