package reader.tasks;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y1_2;

import app.repository.BookSyncRepository;

/**
 * Builds a ReaderViewModel from the application, starting page and repository given at
 * construction.
 */
public final class ReaderViewModelFactory extends y1_2 {

    public final Application application;
    public final int initialPage;
    public final BookSyncRepository repository;

    public ReaderViewModelFactory(Application application, int initialPage, BookSyncRepository bookSyncRepository) {
        this.application = application;
        this.initialPage = initialPage;
        this.repository = bookSyncRepository;
    }

    @Override
    public final ViewModel a(Class cls) {
        BookSyncRepository bookSyncRepository = this.repository;
        Application application = this.application;
        int page = this.initialPage;
        return new ReaderViewModel(application, page, bookSyncRepository);
    }
}
