package app.reader;

import android.graphics.Rect;

public final class TouchTarget 
{
	
	/** Multipliers applied to the half width and half height in hit tests. */
	public double scaleX, scaleY;
	
	public int zoomLevel;
	
	/** The center. */
	public int centerX, centerY;
	
	/** Half of the width and height. */
	public int halfWidth, halfHeight;
	
	/** The bounds. */
	public Rect bounds;
	
	public boolean enabled;
	
	public int marginX;
	public int marginY;

	/** The text position the handle stands at: the element's unique index and the character offset in it. */
	public int uniqueIndex;
	public int charOffset;
	/** Whether this handle is the one at the start of the selection. */
	public boolean isLeading;
	
	public TouchTarget(double ax, double ay) 
	{
		// The defaults are overwritten at once by the constructor arguments.
		scaleX = 6.0; scaleY = 3.0;
		scaleX = ax;
		scaleY = ay;
	}

	/**
	 * Copy from.
	 *
	 * @param touchTarget the touch target
	 */
	public final void copyFrom(TouchTarget touchTarget) 
	{
		if(touchTarget==null) 
			return;
		
		centerX = touchTarget.centerX;
		centerY = touchTarget.centerY;
		halfWidth = touchTarget.halfWidth;
		halfHeight = touchTarget.halfHeight;
		
		marginX = touchTarget.marginX;
		marginY = touchTarget.marginY;
		
		zoomLevel = touchTarget.zoomLevel;
		uniqueIndex = touchTarget.uniqueIndex;
		charOffset = touchTarget.charOffset;
		
		// Copies bounds into a new Rect so later changes to either target do not affect the other.
		// Scale factors and enabled are not copied.
		bounds = new Rect(touchTarget.bounds);
	}

	/**
	 * Hit test.
	 *
	 * @param x the x
	 * @param y the y
	 * @return true, if successful
	 */
	public final boolean hitTest(int x, int y) 
	{
		// Strict inequalities exclude the edges. For example centerX 100, halfWidth 10 and scaleX
		// 2 accept x from 81 to 119.
		return centerX-halfWidth*scaleX<x && centerX+halfWidth*scaleX>x &&  centerY-halfHeight*scaleY < y && centerY+(halfHeight*scaleY) > y;
	}
}
