/*
 * Builds WorkManager workers through Hilt's assisted worker factory interface, with one factory
 * object per worker kind, chosen by an integer index. Each create call reads the application
 * component from the owning SwitchingProvider and passes the component's reader repository, and
 * its DAO where needed, into the worker constructor.
 */
package app.bridge;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alrevik.ekitapyurdu.worker.BookPositionWorker;
import com.alrevik.ekitapyurdu.worker.DownloadWorker;
import com.alrevik.ekitapyurdu.worker.ReminderWorker;
import com.alrevik.ekitapyurdu.worker.SyncWorker;
import com.alrevik.ekitapyurdu.worker.TimeWorker;

public final class IndexedViewModelFactory implements WorkerAssistedFactory {
    /**
     * Values other than 0 to 3 (including negatives) fall to the default branch, so an
     * out-of-range index yields a TimeWorker instead of failing.
     */
    public final int index;
    /**
     * Its component is read on every create call rather than being captured at construction.
     */
    public final SwitchingProvider owner;

    public IndexedViewModelFactory(SwitchingProvider owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * The worker of this index (0 book position, 1 download, 2 reminder, 3 sync, 4 reading time)
     * with the repository and DAO of the application component.
     */
    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        ApplicationComponent component = owner.component;
        switch (index) {
            case 0:
                return new BookPositionWorker(context, parameters, ApplicationComponent.createReaderRepository(component));
            case 1:
                return new DownloadWorker(context, parameters, ApplicationComponent.createReaderRepository(component), component.getDao());
            case 2:
                // The reminder worker takes only the context and parameters, with no repository or
                // DAO.
                return new ReminderWorker(context, parameters);
            case 3:
                return new SyncWorker(context, parameters, ApplicationComponent.createReaderRepository(component), component.getDao());
            default:
                return new TimeWorker(context, parameters, ApplicationComponent.createReaderRepository(component));
        }
    }
}
