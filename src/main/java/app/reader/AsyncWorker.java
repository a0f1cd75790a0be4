package app.reader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Background task: type 0 decodes and saves an image, type 1 prepares or renders a document,
 * any other type runs the book view task.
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
			case 0:
			{
				decodeImageTask(params);
			}
			break;
			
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
			case 1:
			{
				try
				{
					ReaderDocument readerDocument = (ReaderDocument) argu;

					if(!readerDocument.ready)
					{
						ReaderDocument.prepare(readerDocument);
					}
					else
					{
						readerDocument.getClass();

						try
						{
							readerDocument.renderer.render(readerDocument.pendingPage);
						}
						catch (Exception e)
						{
							// Rethrows after printing so the outer catch prints once more and the
							// task still ends quietly.
							e.getMessage();
							e.printStackTrace();
							
							throw e;
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			break;

			default:
			{
				BaseBookView bookView = (BaseBookView) argu;
				int count = BaseBookView.instanceCount;
				bookView.getClass();
				try
				{					
					new io.sentry.android.core.internal.gestures.GestureTask();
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
	 * @param readerDocument the reader document
	 * @param type the type
	 */
	public AsyncWorker(ReaderDocument readerDocument, int type) 
	{
		// Any type other than 1 becomes 0, so a document worker never takes the book view path.
		this(type==1 ? 1 : 0, readerDocument);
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
	
	/**
	 * Decodes the image at the first path and writes it as JPEG to the second path.
	 *
	 * @param params the source and destination paths
	 */
	private void decodeImageTask(Object[] params) 
	{
		try
		{			
			String srcPath = (String)params[0];
			String destPath = (String)params[1];
			
			Bitmap bmp = ReaderDocument.decodeBitmap(srcPath);
			
			if(bmp==null)
			{
				ReaderDocument doc = (ReaderDocument)argu;
				doc.listener.notifyFinished();
				return;
			}

			FileOutputStream out = new FileOutputStream(destPath);
			// Writes JPEG at quality 90.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			
			bmp.recycle();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();

			ReaderDocument doc = (ReaderDocument)argu;
			doc.listener.notifyFinished();
		}
	
		ReaderDocument doc = (ReaderDocument)argu;
		doc.listener.notifyFinished();
	}
}
