/*
 * Creates ReaderViewModel instances from the application, the starting page and the
 * BookSyncRepository that were given to the constructor.
 */
package reader.tasks;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.BookSyncRepository;

public final class ReaderViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final int initialPage;
    public final BookSyncRepository repository;

    public ReaderViewModelFactory(Application application, int initialPage, BookSyncRepository bookSyncRepository) {
        this.application = application;
        this.initialPage = initialPage;
        this.repository = bookSyncRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        BookSyncRepository bookSyncRepository = this.repository;
        Application application = this.application;
        int page = this.initialPage;
        // A ReaderViewModel is built whatever class is asked for; cls.cast throws
        // ClassCastException when the requested type cannot hold it.
        return cls.cast(new ReaderViewModel(application, page, bookSyncRepository));
    }
}
