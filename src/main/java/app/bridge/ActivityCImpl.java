/*
 * Serves as the Hilt fragment-level component. It declares FragmentComponent, GeneratedComponent,
 * the fragment entry point for default view-model factories and one injector interface per
 * fragment. It holds only two references, the application component and the activity-level
 * ViewModelCImpl. It answers the factory request by handing it to ViewModelCImpl, so every
 * fragment built through this object uses the same view-model keys and builder as its activity.
 */
package app.bridge;

public final class ActivityCImpl implements app.click.ForgotPasswordFragmentComponent, app.click.LoginFragmentComponent, app.click.SignUpFragmentComponent, ui.adapter.books.BookContentsFragmentComponent, app.bookdetail.BookDetailFragmentComponent, app.bookshelf.BookShelfFragmentInjector, bookshelf.ShelfBooksFragmentInjector, bookshelf.ShelfListsFragmentInjector, bookshelf.ShelfFilterFragmentInjector, bookshelf.ShelfSortFragmentInjector, bookshelf.ShelfOptionsFragmentInjector, ui.booksad.BooksAdFragmentInjector, app.books.BooksAuthorFragmentInjector, books.BooksCategoryFragmentInjector, app.bookslist.BooksCustomListFragmentInjector, app.publishers.ui.BooksPublisherFragmentInjector, app.categories.CategoriesFragmentInjector, app.contents.ContentsFragmentInjector, app.mainlist.MainListFragmentInjector, ui.main.bookmarks.MainBookmarksFragmentInjector, main.highlights.MainHighlightsFragmentInjector, app.notes.ui.MainNotesFragmentInjector, app.syvidor.SyviDorFragmentInjector, app.customlists.CustomListsFragmentInjector, app.explore.state.ExploreFragmentInjector, ui.favorites.args.FavoriteBooksFragmentInjector, app.goal.GoalFragmentInjector, ui.kyorder.KyOrdersFragmentInjector, app.profile.ProfileFragmentInjector, app.ui.search.SearchFragmentInjector, app.settings.SettingsFragmentInjector, settings.more.SettingsMoreFragmentInjector, statistics.StatisticsFragmentInjector, app.statisticsdetail.StatisticsDetailFragmentInjector, app.subscription.SubscriptionFragmentInjector, app.readersettings.ReaderSettingsFragmentInjector, storage.flow.StorageFragmentInjector, ui.reader.bookmarks.ReaderBookmarksFragmentInjector, ui.reader.highlights.ReaderHighlightsFragmentInjector, app.readernotes.ReaderNotesFragmentInjector, app.readersaved.SavedComponentFragmentInjector, app.reader.search.ReaderSearchFragmentInjector, app.readercontents.ReaderContentsFragmentInjector, app.readerpage.ReaderPageFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    // Application-wide component, stored as given; no method in this class reads it.
    public final ApplicationComponent singletonCImpl;
    // Activity-level component; getHiltInternalFactoryFactory always forwards to it, so it must
    // not be null.
    public final ViewModelCImpl viewModelCImpl;

    // Neither argument is checked, so a null here only fails later when the factory is requested.
    public ActivityCImpl(ApplicationComponent singletonCImpl, ViewModelCImpl viewModelCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
    }

    // The fragments' view-model factory comes from their activity's component.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelCImpl.getHiltInternalFactoryFactory();
    }
}
