package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

public final class ReaderWebView extends WebView
{
	public BaseBookView reader;
	
	/** The scale. */
	public double initialScale = 1.0, scaleFactor;
	
	/** The animation times. */
	public long animStartTime = 0, animEndTime = 0, animDuration = 0;
	
	public Bitmap previewBitmap;
	
	public boolean pendingScroll;
	
	/** When false, scrolling is pinned to the position saved by saveScrollPosition(). */
	public boolean restoringScroll = true;
	
	public int zoomCount;

	public int savedScrollX;
	
	public int savedScrollY;

	public int pageIndex;
	/** Load state of the chapter in this view: loaded (its page finished, the scripts are in), when the load and the layout ran (-1 before). */
	public boolean loaded;
	public long loadTime;
	public long layoutTime = -1L;
	/** Page count of the chapter in this view, and its width ratio (-1 until measured). */
	public int pageCount;
	public double widthRatio = -1.0;
	/** Page bitmaps kept for the curl: left and right halves, front and back. */
	public Bitmap leftBitmap;
	public Bitmap rightBitmap;
	public Bitmap frontSnapshot;
	public Bitmap backSnapshot;

	public Bitmap snapshot;
	
	public int unselectCounter = 0;
	
	public Rect clipBounds;
	
	public View parentView;
	
	public ReaderWebView(Context context) 
	{
		super(context);
	}
	
	public long lastTouchTime;

	public final void refreshScroll() 
	{
		computeHorizontalScrollOffset();
	}

	public final void saveScrollPosition() 
	{
		restoringScroll = false;
		savedScrollX = computeHorizontalScrollOffset();
		savedScrollY = computeVerticalScrollOffset();
	}

	@Override
	public final int getContentHeight() 
	{
		return computeVerticalScrollRange();
	}
	
	@Override
	public final void onScrollChanged(int l, int t, int oldl, int oldt) 
	{
		super.onScrollChanged(l, t, oldl, oldt);

		// While pinned, every scroll is undone by jumping back to the saved offsets, and every
		// seventh such event runs unselect() in the page.
		if(!restoringScroll)
		{
			scrollTo(savedScrollX, savedScrollY);

			if(unselectCounter>5)
			{
				BaseBookView.setJs(reader.webView, "unselect()");
				unselectCounter = 0;
			}
			else
				unselectCounter++;
		}
		
		// Page numbers are derived by dividing the document-space offset and range by
		// pageFactorBase. The result is reported only on page 0 or when the page changes.
		if(restoringScroll && reader.dragMode)
		{
			int hscroll = reader.toDocumentX(l);
			int vscroll = reader.toDocumentY(t);
			
			int scrWidth = reader.toDocumentY(reader.webView.computeVerticalScrollRange());			
			reader.currentPage = (int)(vscroll/reader.pageFactorBase);
			reader.fontSize = (int)(scrWidth/ reader.pageFactorBase);
			
			if(reader.currentPage==0 || reader.currentPage!=reader.lastReportedPage)
			{
				PageInformation info = new PageInformation();
				info.bookId = reader.bookId;
				info.pageIndex = reader.getCurrentPageIndex();
				info.currentPage = reader.currentPage;
				info.pageHeight = reader.getPageHeightByIndex(reader.getCurrentPageIndex());
				info.pageCount = reader.book.spineItems.size();
				info.totalHeight = reader.fontSize;
				double index = reader.getCurrentPageIndex();
				// Progress is the index plus the fraction inside it over the page count; for
				// example index 2, page 3 of 10 and 5 pages gives (2 + 0.3) / 5 = 0.46.
				double ratio = (double)reader.currentPage/(double)reader.fontSize;
				info.progress = (index + ratio) / (double)(info.pageCount);				
				info.ratio = ratio;
				reader.pageInfo = info;

				if(((ReaderView) reader).globalPagination && !reader.locked)
				{
					info.pageInBook = reader.getPageIndexInBook();
					info.totalPagesInBook = reader.getNumberOfPagesInBook();
				}
				
				// Posted through a Handler so the listener runs after the scroll callback returns.
				new Handler().post(new ReaderRunnable(reader, 11));
				
				reader.lastReportedPage = reader.currentPage;
			}
		}
	}

	@Override
	public final void invalidate() 
	{
		super.invalidate();

		// Keeps one Rect and updates its right and bottom to the current size instead of
		// allocating on each invalidate.
		if (clipBounds == null)
			clipBounds = new Rect(0, 0, getWidth(), getHeight());

		clipBounds.right = getWidth();
		clipBounds.bottom = getHeight();

		if(parentView==null)
			parentView = (View)getParent();

		if (parentView != null)
			((ViewGroup)parentView).invalidateChild(this, clipBounds);
	}

	@Override
	public final ActionMode startActionMode(ActionMode.Callback callback) 
	{
	   // With no parent no action mode is started; otherwise the supplied callback is replaced by
	   // SelectionActionModeCallback.
	   ViewParent parent = getParent();
	   if (parent == null) 
	   {
	       return null;
	   }
	   return super.startActionMode(new SelectionActionModeCallback(this));
	}

	@Override
	public final ActionMode startActionMode(ActionMode.Callback callback, int type) 
	{
	    ViewParent parent = getParent();
	    if (parent == null) 
	    {
	        return null;
	    }
	    
	    return super.startActionMode(new SelectionActionModeCallback(this), type);
	}

	/** The page takes focus so the script can read its selection. */
	public final void prepareSelection() {
		requestFocus();
	}

	/** Drops the find-in-page marks before the chapter's highlights are drawn again. */
	public final void clearHighlights() {
		clearMatches();
	}
}
