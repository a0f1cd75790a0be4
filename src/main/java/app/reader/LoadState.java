/*
 * Four load phases of a reader view, in this declared order.
 */
package app.reader;

public enum LoadState 
{
	NORMAL,
	LOADING,
	ROTATING,
	BUSY
}
