package app.reader;

import android.view.MotionEvent;
import android.view.View;

public final class ReaderTouchView extends View 
{	
	/** X position of the last down event. */
	public int downX;
	
	/** The book view receiving the touches. */
	public BaseBookView reader;

	/** False while page turns by touch are off. */
	public boolean touchEnabled = true;

	public ReaderTouchView(android.content.Context context)
	{
		super(context);
	}
    
	@Override
	public final boolean onTouchEvent(MotionEvent event) 
	{
		super.onTouchEvent(event);

		// In drag mode touches are left to other views, returning false without handling them.
		if(reader.dragMode)
		{
			return false;
		}

		if(reader.book==null)
			return false;

		int x = (int)event.getX();
		int y = (int)event.getY();
		
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
				reader.onTouchStart(x, y);
				downX = x;
				return true;

			case MotionEvent.ACTION_MOVE:
			{
				BaseBookView bookView = reader;

				bookView.cancelPageTimer();
				bookView.cancelPageTimer();
				
				if(!bookView.isRendering)
				{
					bookView.skipNextLoad = true;
					MotionEvent ev = BaseBookView.obtainMotionEvent(x, y, MotionEvent.ACTION_UP);
					if(ev!=null)
						bookView.dispatchTouchEvent(ev);
				}
			}
			return true;

			case MotionEvent.ACTION_UP:			
				// Moves under 8 px between down and up count as a tap: the left half of the width
				// starts a page turn, the right half an auto turn. Longer moves go to
				// onTap.
				if(Math.abs(x-downX)<8 )
				{
					if(touchEnabled && reader.edgeTurnEnabled)
					{
						if(x<getWidth()/2)
							((ReaderView) reader).startPageTurn();
						else
							reader.nextPageAnimated();
					}
				}
				else
				{
					reader.onTap(x, y);
				}
				return false;

			default:
				return true;
		}
	}
	
}
