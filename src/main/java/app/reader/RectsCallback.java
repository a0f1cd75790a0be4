package app.reader;

import android.webkit.ValueCallback;

import com.bumptech.glide.manager.t_2;

import java.util.ArrayList;
import java.util.Locale;

public final class RectsCallback implements ValueCallback
{
	/** The reader. */
	public final BaseBookView reader;

	/** The highlight target. */
	public final TrackInfo highlightTarget;

	/** The bounds passed to getRects. */
	public final int left, top, right, bottom;

	/** The rect holder. */
	public final t_2 rectHolder;
	
	public final BaseBookView owner;

	public final int requestId;

	/**
	 * Instantiates a new rects callback.
	 *
	 * @param readerView the reader view
	 * @param highlight the highlight
	 * @param l the left bound
	 * @param t the top bound
	 * @param r the right bound
	 * @param b the bottom bound
	 * @param rects the rects
	 * @param bookView the book view
	 * @param requestId the request id
	 */
	public RectsCallback(BaseBookView readerView, TrackInfo highlight, int l, int t, int r, int b, final t_2 rects, BaseBookView bookView, int requestId)
	{
		reader = readerView;
		highlightTarget = highlight;
		left = l;
		top = t;
		right = r;
		bottom = b;
		rectHolder = rects;
		owner = bookView;
		this.requestId = requestId;
	}

	/**
	 * Stores the unescaped result as the highlight name, clears any collected lines, then requests
	 * the rects for the stored bounds; ScriptCallback receives that next result.
	 */
	@Override
	public final void onReceiveValue(Object result)
	{		
		String resultString = (String)result;
		BaseBookView view = reader;

		try
		{
			highlightTarget.name = view.unescapeScriptResult(resultString);
			// Locale.US keeps the digits ASCII so the script call parses the same under any
			// default locale.
			String str = String.format(Locale.US, "getRects(%d,%d,%d,%d)", left, top, right, bottom);

			t_2 holder = rectHolder;
			if (holder != null)
				((ArrayList) holder.lines).clear();

			view.webView.evaluateJavascript(str, new ScriptCallback(4, this));

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
