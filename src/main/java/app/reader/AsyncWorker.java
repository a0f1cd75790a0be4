package app.reader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Background task that runs the book view task; the decompiled document kinds (0 decodes and
 * saves an image, 1 prepares or renders a document) are in AsyncWorkerDocumentKinds.
 */
public final class AsyncWorker extends AsyncTask {

	/** The type. */
	public int type;
	
	/** The argument the task works on. */
	public final Object argu;
	
	/**
	 * Instantiates a new async worker.
	 *
	 * @param pageTurnView the page turn view
	 */
	public AsyncWorker(BaseBookView pageTurnView)
	{
		// Any type other than 0 or 1 runs the book view path, so 2 selects that path.
		this(2, pageTurnView);
	}
	
	/**
	 * Always returns null; results are delivered through the document's listener or side effects.
	 */
	@Override
	public final Object doInBackground(Object[] params)
	{
		switch(type)
		{
			
			case 1:
			{
				doInBackground1(params);
			}
			break;
			
			default:
				doInBackground0(params);
				break;
		
		}
				
		return null;
	}

	private void doInBackground0(Object[] params)
	{
		runTask();
	}
	
	/**
	 * Run task.
	 */
	public final void runTask() 
	{

		// Dispatches on type again; reaching here with type 0 falls to the default branch and
		// casts argu to BaseBookView.
		switch(type)
		{
			default:
			{
				BaseBookView bookView = (BaseBookView) argu;
				int count = BaseBookView.instanceCount;
				bookView.getClass();
				try
				{					
					throw null;
				}
				catch (Exception e)
				{
					e.getMessage();
				}
			}
			break;
		}
		
	}

	private void doInBackground1(Object[] params)
	{
		runTask();
	}
	
	
	/**
	 * Instantiates a new async worker.
	 *
	 * @param type the type
	 * @param argu the argu
	 */
	public AsyncWorker(int type, Object argu)
	{
		this.type = type;
		this.argu = argu;
	}
	
}
