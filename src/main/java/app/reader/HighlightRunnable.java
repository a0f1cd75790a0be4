/*
 * Runs one highlight-selection step on the reader, with the branch chosen by mode. Mode 1 and
 * every mode other than 0 or 1 get a rectangle pair from the two PageRegion providers and pass
 * them, with the highlight's name, to ReaderActivity to show the selection box. Mode 0 only
 * computes both rectangles. The listener fields of BaseBookView are cast to ReaderWiring or
 * ReaderCallbacks, so those must be the concrete types wired in.
 */
package app.reader;

import android.graphics.Rect;
import android.view.View;

import app.bridge.ReaderCallbacks;
import app.bridge.ReaderWiring;
import databinding.ActivityReaderBinding;

import checks.NullChecks;

import com.alrevik.ekitapyurdu.ReaderActivity;

public final class HighlightRunnable implements Runnable
{
	/**
	 * Selects the branch of run(): 0, 1, or any other value for the default branch.
	 */
	public final int mode;

	/** The book view. */
	public final BaseBookView reader;
	
	/** The highlight. */
	public final TrackInfo highlight;
	
	/** The start. */
	public final PageRegion firstRectProvider;
	
	/** The end. */
	public final PageRegion secondRectProvider;
	
	/**
	 * Instantiates a new highlight runnable.
	 *
	 * @param readerView the book view
	 * @param highlight the highlight
	 * @param start the start
	 * @param end the end
	 * @param mode the mode
	 */
	public HighlightRunnable(BaseBookView readerView, TrackInfo highlight, PageRegion start, PageRegion end, int mode)
	 {
		this.mode = mode;
		reader = readerView;
		this.highlight = highlight;
		firstRectProvider = start;
		secondRectProvider = end;
	 }

	@Override
	public final void run() 
	{
		switch(mode)
		{
			case 0:
			{
				ReaderHost listener = reader.pageChangeListener;

				firstRectProvider.toRect();
				secondRectProvider.toRect();

				listener.getClass();
			}
			break;
		
			case 1:
			{
				ReaderHost listener;
				Rect rect;

				// When the reader is not initialized and the left page's handle is in mode 3, the
				// box is anchored at the second region instead of the first. The second rectangle
				// is always passed as the other corner.
				if (!reader.isInitialized && reader.leftPageView.handleMode == 3)
				{
					listener = reader.pageChangeListener;
					rect = secondRectProvider.toRect();
				}
				else
				{
					listener = reader.pageChangeListener;
					rect = firstRectProvider.toRect();
				}

				Rect rect1 = secondRectProvider.toRect();

				ReaderWiring wiring = (ReaderWiring) listener;
				wiring.pageView.currentInfo = highlight;

				// With a null highlight, String.valueOf gives the text "null", and that text
				// becomes bookFontFamily.
				String title = String.valueOf(highlight != null ? highlight.name : null);
				ReaderActivity activity = wiring.activity;
				activity.bookFontFamily = title;

				ReaderActivity.showSelectionBox(activity, rect, rect1);
			}
			break;
		
			default:
			{
				HighlightListener listener = reader.highlightListener;

				reader.getLeftOffset(reader.anchorStart);
				reader.getTopOffset(reader.anchorEnd);

				Rect first = firstRectProvider.toRect();
				Rect second = secondRectProvider.toRect();

				ReaderCallbacks callbacks = (ReaderCallbacks) listener;
				callbacks.getClass();

				// Only a highlight that exists and is not visible opens the note controls and the
				// selection box; otherwise this branch ends after computing the rectangles.
				if (highlight != null && !highlight.visible)
				{
					ReaderActivity activity = callbacks.activity;

					activity.currentHighlight = highlight;
					String text = highlight.name;
					NullChecks.checkExpression("highlight.text", text);
					activity.bookFontFamily = text;

					ActivityReaderBinding binding = activity.binding;
					// The binding must already be set; when it is null, throwUninitialized is
					// called before anything is shown.
					if (binding == null)
					{
						NullChecks.throwUninitialized("binding");
						throw null;
					}

					binding.btnBase.setVisibility(View.VISIBLE);

					ReaderActivity.showNoteControls(activity);
					ReaderActivity.showSelectionBox(activity, first, second);
				}
			}
			break;
		}
		
	}
	
}
