/*
 * Acts as the view-model-level graph: it owns twenty-six ViewModelSwitchingProvider instances
 * numbered 0 to 25 and hands them to Hilt's view model factory through a map keyed by fully
 * qualified class name. When Hilt asks for a ViewModel, the matching provider runs and calls back
 * here for a repository assembled from the ApplicationComponent's singleton service, DAO and
 * context. Nothing here is cached, so each request yields a new ViewModel with its own repository,
 * while the service and database stay shared.
 */
package app.bridge;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import com.alrevik.ekitapyurdu.data.dao.Dao;

import d8.d1_2;

import app.remote.BookService;
import app.repository.AuthRepository;
import app.repository.BookRepository;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The ViewModelComponent class. Responsible for providing dependencies
 * at the ViewModel level.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

/**
 * One provider per ViewModel; each id passed below must match the case for the same ViewModel in
 * ViewModelSwitchingProvider, and its field must sit under that class's name in
 * getHiltViewModelMap.
 */
public ViewModelSwitchingProvider bookContentsProvider;
public ViewModelSwitchingProvider bookDetailProvider;
public ViewModelSwitchingProvider bookShelfProvider;
public ViewModelSwitchingProvider booksAdProvider;
public ViewModelSwitchingProvider booksAuthorProvider;
public ViewModelSwitchingProvider booksCategoryProvider;
public ViewModelSwitchingProvider booksCustomListProvider;
public ViewModelSwitchingProvider booksPublisherProvider;
public ViewModelSwitchingProvider categoriesProvider;
public ViewModelSwitchingProvider customListsProvider;
public ViewModelSwitchingProvider exploreProvider;
public ViewModelSwitchingProvider favoriteBookProvider;
public ViewModelSwitchingProvider forgotPasswordProvider;
public ViewModelSwitchingProvider goalProvider;
public ViewModelSwitchingProvider kyOrdersProvider;
public ViewModelSwitchingProvider loginProvider;
public ViewModelSwitchingProvider mainActivityProvider;
public ViewModelSwitchingProvider mainContentsProvider;
public ViewModelSwitchingProvider readerActivityProvider;
public ViewModelSwitchingProvider searchProvider;
public ViewModelSwitchingProvider settingsMoreProvider;
public ViewModelSwitchingProvider settingsProvider;
public ViewModelSwitchingProvider signUpProvider;
public ViewModelSwitchingProvider splashProvider;
public ViewModelSwitchingProvider statisticsDetailProvider;
public ViewModelSwitchingProvider statisticsProvider;
/**
 * All repository parts come from this component, which is also passed to every provider created
 * below.
 */
public final ApplicationComponent singletonComponent;

/**
 * Providers are plain objects with no memoizing holder, so each get() builds a new ViewModel; for
 * example, readerActivityProvider with id 18 makes a fresh ReaderActivityViewModel and
 * BookSyncRepository on every call.
 */
public ViewModelComponent(ApplicationComponent applicationComponent, ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonComponent = applicationComponent;

    this.bookContentsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 0);

    this.bookDetailProvider = new ViewModelSwitchingProvider(applicationComponent, this, 1);

    this.bookShelfProvider = new ViewModelSwitchingProvider(applicationComponent, this, 2);

    this.booksAdProvider = new ViewModelSwitchingProvider(applicationComponent, this, 3);

    this.booksAuthorProvider = new ViewModelSwitchingProvider(applicationComponent, this, 4);

    this.booksCategoryProvider = new ViewModelSwitchingProvider(applicationComponent, this, 5);

    this.booksCustomListProvider = new ViewModelSwitchingProvider(applicationComponent, this, 6);

    this.booksPublisherProvider = new ViewModelSwitchingProvider(applicationComponent, this, 7);

    this.categoriesProvider = new ViewModelSwitchingProvider(applicationComponent, this, 8);

    this.customListsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 9);

    this.exploreProvider = new ViewModelSwitchingProvider(applicationComponent, this, 10);

    this.favoriteBookProvider = new ViewModelSwitchingProvider(applicationComponent, this, 11);

    this.forgotPasswordProvider = new ViewModelSwitchingProvider(applicationComponent, this, 12);

    this.goalProvider = new ViewModelSwitchingProvider(applicationComponent, this, 13);

    this.kyOrdersProvider = new ViewModelSwitchingProvider(applicationComponent, this, 14);

    this.loginProvider = new ViewModelSwitchingProvider(applicationComponent, this, 15);

    this.mainActivityProvider = new ViewModelSwitchingProvider(applicationComponent, this, 16);

    this.mainContentsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 17);

    this.readerActivityProvider = new ViewModelSwitchingProvider(applicationComponent, this, 18);

    this.searchProvider = new ViewModelSwitchingProvider(applicationComponent, this, 19);

    this.settingsMoreProvider = new ViewModelSwitchingProvider(applicationComponent, this, 20);

    this.settingsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 21);

    this.signUpProvider = new ViewModelSwitchingProvider(applicationComponent, this, 22);

    this.splashProvider = new ViewModelSwitchingProvider(applicationComponent, this, 23);

    this.statisticsDetailProvider = new ViewModelSwitchingProvider(applicationComponent, this, 24);

    this.statisticsProvider = new ViewModelSwitchingProvider(applicationComponent, this, 25);
}

/**
 * Static so providers can call it with their component; each call wraps the singleton service and
 * a DAO from the shared database in a new AuthRepository.
 */
public static AuthRepository createAuthDependencies(ViewModelComponent viewModelComponent) {
    BookService apiService = (BookService) viewModelComponent.singletonComponent.apiServiceProvider.get();
    // provideDao forwards to getDao, so this DAO and the one inside each BookRepository come from
    // the same database.
    Dao dao = ApplicationComponent.provideDao(viewModelComponent.singletonComponent);

    return new AuthRepository(apiService, dao);
}

/**
 * Called by most providers, giving each ViewModel its own BookRepository; the first call may
 * trigger the whole network and database build in the ApplicationComponent, and its failures
 * propagate to the ViewModel request.
 */
public final BookRepository createViewModelDependencies() {
    // Récupérer instance d'ApiService
    BookService t = (BookService) singletonComponent.apiServiceProvider.get();

    // Récupérer le DAO de l'application
    Dao dao = singletonComponent.getDao();

    // Récupérer instance du contexte de l'application
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);

    d1_2.d(context);

    return new BookRepository(t, dao, context);
}

/**
 * The view model providers by class name, as Hilt's view model factory looks them up.
 */
@Override
public Map getHiltViewModelMap() {
    // A new map is built on each call; a ViewModel class that is renamed or moved without changing
    // its key string below no longer matches its provider.
    Map map = new HashMap(26);
    // Example: a request for BookContentsViewModel looks up its full class name, finds
    // bookContentsProvider with id 0, and that provider's get() builds a BookRepository and wraps
    // it.
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel", bookContentsProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel", bookDetailProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel", bookShelfProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel", booksAdProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel", booksAuthorProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel", booksCategoryProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel", booksCustomListProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel", booksPublisherProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel", categoriesProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel", customListsProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel", exploreProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel", favoriteBookProvider);
    map.put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel", forgotPasswordProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel", goalProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.KyOrdersViewModel", kyOrdersProvider);
    map.put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel", loginProvider);
    map.put("com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel", mainActivityProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel", mainContentsProvider);
    map.put("com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel", readerActivityProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel", searchProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel", settingsMoreProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel", settingsProvider);
    map.put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel", signUpProvider);
    map.put("com.alrevik.ekitapyurdu.viewmodel.SplashViewModel", splashProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel", statisticsDetailProvider);
    map.put("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel", statisticsProvider);
    return map;
}

}
