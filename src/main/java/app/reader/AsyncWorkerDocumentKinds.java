/*
 * Does background work for a reader document, by kind. Kind 0 turns the image at params[0] into a
 * JPEG at params[1] and tells the document's listener it has finished. Kind 1 prepares a document
 * that is not ready, or renders its pending page once it is ready.
 */
package app.reader;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The document kinds of the decompiled AsyncWorker (0 decodes and saves an image, 1 prepares or renders a
 * document) over a document API the tree does not have; nothing in the app creates them. The book view
 * kind stays in AsyncWorker.
 */
final class AsyncWorkerDocumentKinds {
	// doInBackground case 0 of AsyncWorker
			case 0:
			{
				decodeImageTask(params);
			}
			break;
	// runTask case 1 of AsyncWorker
			case 1:
			{
				try
				{
					ReaderDocument readerDocument = (ReaderDocument) argu;

					// A run does one step only: an unready document is prepared, not rendered, in
					// the same run.
					if(!readerDocument.ready)
					{
						ReaderDocument.prepare(readerDocument);
					}
					else
					{
						readerDocument.getClass();

						try
						{
							// The page rendered is whatever pendingPage holds when the task runs.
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
					// Every Exception stops here and is only printed, so the caller hears of no
					// failure.
					e.printStackTrace();
				}
			}
			break;

	// constructor of AsyncWorker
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
	// decodeImageTask of AsyncWorker
	/**
	 * Decodes the image at the first path and writes it as JPEG to the second path.
	 *
	 * @param params the source and destination paths
	 */
	private void decodeImageTask(Object[] params) 
	{
		try
		{			
			// params must hold two Strings, the source and then the destination; a shorter array
			// or another type throws outside the IOException catch.
			String srcPath = (String)params[0];
			String destPath = (String)params[1];
			
			// On a null bitmap the listener is told at once and no file is written.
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
			
			// Frees the bitmap's pixel memory, so bmp must not be used after this.
			bmp.recycle();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();

			ReaderDocument doc = (ReaderDocument)argu;
			doc.listener.notifyFinished();
		}
	
		// A successful write also ends here, which tells the listener the task has finished.
		ReaderDocument doc = (ReaderDocument)argu;
		doc.listener.notifyFinished();
	}
}
