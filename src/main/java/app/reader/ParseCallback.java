package app.reader;

import android.webkit.ValueCallback;

import com.bumptech.glide.manager.t_2;

public final class ParseCallback implements ValueCallback
{
	/** The view whose media overlay listener is checked. */
	public final BaseBookView readerView;

	/** The view passed to the parsed lines. */
	public final BaseBookView owner;

	/** The highlight target. */
	public final TrackInfo highlight;

	public final PageItem listener;

	/**
	 * Instantiates a new parse callback.
	 *
	 * @param readerView the reader view
	 * @param reader the owner view
	 * @param highlight the highlight
	 * @param callback the callback
	 */
	public ParseCallback(BaseBookView readerView, BaseBookView reader, TrackInfo highlight, PageItem callback)
	{
		this.readerView = readerView;
		this.owner = reader;
		this.highlight = highlight;
		this.listener = callback;
	}

	@Override
	public final void onReceiveValue(Object value)
	{
		String resultString = (String)value;

		try
		{
			// Null or empty results are ignored; parsing failures are caught and printed.
			if (resultString != null && !resultString.isEmpty())
			{
				t_2 newlines = new t_2(resultString, owner, true);

				for(int i=0;i<newlines.getCount();i++)
				{
					// Tags every parsed line with this highlight as its source.
					newlines.getPage(i).source = highlight;
				}

				if (newlines.getCount() != 0)
				{
					int index = newlines.getPage(0).pageIndex;
					listener.getClass();
					readerView.mediaOverlayListener.getClass();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
