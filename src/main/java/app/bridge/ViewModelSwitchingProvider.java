/*
 * Creates the ViewModel for the id its ViewModelComponent assigned, building a fresh repository on
 * each call. Of the twenty-six ids, nineteen take only a BookRepository, four (12, 15, 22, 23)
 * take an AuthRepository, and three compose their own inputs: 13 wraps the BookRepository in an
 * AnalyticsSupplier, 16 adds a DAO, and 18 pairs a BookSyncRepository with a new TokenDecryptor.
 * Repositories come from the ViewModelComponent's factory methods, which draw the shared service,
 * database and context from the ApplicationComponent.
 */
package app.bridge;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel;
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel;
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.KyOrdersViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel;
import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel;

import d8.d1_2;

import app.repository.AuthRepository;
import app.repository.BookRepository;
import app.repository.BookSyncRepository;
import analytics.AnalyticsSupplier;
import j9.TokenDecryptor;
import javax.inject.Provider;

/**
 * The ViewModelSwitchingProvider class. Responsible for creating the
 * ViewModel that belongs to each id.
 */
public final class ViewModelSwitchingProvider implements Provider {

    /**
     * Used directly only by ids 16 and 18; every other case goes through viewModelComponent.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Holds applicationComponent as its singletonComponent, as ViewModelComponent's constructor
     * arranges, so both routes reach the same singletons.
     */
    public final ViewModelComponent viewModelComponent;

    /**
     * Must be 0 to 25 and agree with the class-name key this provider sits under in
     * getHiltViewModelMap, or Hilt receives a ViewModel of another type.
     */
    public final int id;

    public ViewModelSwitchingProvider(
            ApplicationComponent applicationComponent, ViewModelComponent viewModelComponent, int i
    ) {
        this.applicationComponent = applicationComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = i;
    }

    @Override
    public final Object get() {
        // No exception is caught here, so failures while building a repository, such as the store
        // check in the database build, reach Hilt unchanged; the default branch throws an
        // AssertionError with the id.
        switch (id) {
            // Like most cases, this one asks the component for a new BookRepository, so two
            // BookContentsViewModel instances never share a repository object.
            case 0:
                // Fournir une instance de BookContentsViewModel
                // Récupérer une instance de BookRepository
                BookRepository bookRepository2 = viewModelComponent.createViewModelDependencies();

                return new BookContentsViewModel(bookRepository2);
            case 1:
                // Fournir une instance de BookDetailViewModel
                // Récupérer une instance de BookRepository
                BookRepository bookRepository3 = viewModelComponent.createViewModelDependencies();

                return new BookDetailViewModel(bookRepository3);
            case 2:
                // Fournir une instance de BookShelfViewModel
                // Récupérer une instance de BookRepository
                BookRepository bookRepository = viewModelComponent.createViewModelDependencies();

                return new BookShelfViewModel(bookRepository);
            case 3:
                // Fournir une instance de BooksAdViewModel
                BookRepository bookRepository4 = viewModelComponent.createViewModelDependencies();

                return new BooksAdViewModel(bookRepository4);
            case 4:
                // Fournir une instance de BooksAuthorViewModel
                BookRepository bookRepository5 = viewModelComponent.createViewModelDependencies();

                return new BooksAuthorViewModel(bookRepository5);
            case 5:
                // Fournir une instance de BooksCategoryViewModel
                BookRepository bookRepository6 = viewModelComponent.createViewModelDependencies();

                return new BooksCategoryViewModel(bookRepository6);
            case 6:
                // Fournir une instance de BooksCustomListViewModel
                BookRepository bookRepository7 = viewModelComponent.createViewModelDependencies();

                return new BooksCustomListViewModel(bookRepository7);
            case 7:
                // Fournir une instance de BooksPublisherViewModel
                BookRepository bookRepository8 = viewModelComponent.createViewModelDependencies();

                return new BooksPublisherViewModel(bookRepository8);
            case 8:
                // Fournir une instance de CategoriesViewModel
                BookRepository bookRepository9 = viewModelComponent.createViewModelDependencies();

                return new CategoriesViewModel(bookRepository9);
            case 9:
                // Fournir une instance de CustomListsViewModel
                BookRepository bookRepository10 = viewModelComponent.createViewModelDependencies();

                return new CustomListsViewModel(bookRepository10);
            case 10:
                // Fournir une instance de ExploreViewModel
                BookRepository bookRepository11 = viewModelComponent.createViewModelDependencies();

                return new ExploreViewModel(bookRepository11);
            case 11:
                // Fournir une instance de FavoriteBookViewModel
                BookRepository bookRepository12 = viewModelComponent.createViewModelDependencies();

                return new FavoriteBookViewModel(bookRepository12);
            // The auth-side ViewModels share this recipe with ids 15, 22 and 23: an AuthRepository
            // holding the singleton service and a DAO.
            case 12:
                // Fournir une instance de ForgotPasswordViewModel
                AuthRepository authRepository = ViewModelComponent.createAuthDependencies(viewModelComponent);

                return new ForgotPasswordViewModel(authRepository);
            // Example id 13: one BookRepository is created, and GoalViewModel reaches it only
            // through a new AnalyticsSupplier.
            case 13:
                ViewModelComponent goalViewModelComponent = this.viewModelComponent;
                BookRepository bookRepository13 = goalViewModelComponent.createViewModelDependencies();
                AnalyticsSupplier analyticsSupplier = new AnalyticsSupplier(bookRepository13);

                return new GoalViewModel(analyticsSupplier);
            case 14:
                // Fournir une instance de KyOrdersViewModel
                BookRepository bookRepository14 = viewModelComponent.createViewModelDependencies();

                return new KyOrdersViewModel(bookRepository14);
            case 15:
                // Fournir une instance de LoginViewModel
                AuthRepository authRepository1 = ViewModelComponent.createAuthDependencies(viewModelComponent);

                return new LoginViewModel(authRepository1);
            case 16:
                // The extra DAO comes from the same singleton database as the one inside the new
                // BookRepository.
                BookRepository bookRepository15 = viewModelComponent.createViewModelDependencies();
                Dao dao = applicationComponent.getDao();

                return new MainActivityViewModel(bookRepository15, dao);
            case 17:
                // Fournir une instance de MainContentsViewModel
                // Récupérer une instance de BookRepository
                BookRepository bookRepository16 = viewModelComponent.createViewModelDependencies();

                return new MainContentsViewModel(bookRepository16);
            case 18:
                // The reader gets a BookSyncRepository instead of a BookRepository, built by the
                // ApplicationComponent from the same service, DAO and context.
                BookSyncRepository bookSyncRepository = ApplicationComponent.createReaderRepository(applicationComponent);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule);

                d1_2.d(context);
                // A new TokenDecryptor per ViewModel, built from the application context and
                // distinct from the object held in AppStore.
                TokenDecryptor tokenDecryptor = new TokenDecryptor(context);

                return new ReaderActivityViewModel(bookSyncRepository, tokenDecryptor);
            case 19:
                // Fournir une instance de SearchViewModel
                // Récupérer une instance de BookRepository
                BookRepository bookRepository17 = viewModelComponent.createViewModelDependencies();

                return new SearchViewModel(bookRepository17);
            case 20:
                // Fournir une instance de SettingsMoreViewModel
                BookRepository bookRepository18 = viewModelComponent.createViewModelDependencies();

                return new SettingsMoreViewModel(bookRepository18);
            case 21:
                // Fournir une instance de SettingsViewModel
                BookRepository bookRepository19 = viewModelComponent.createViewModelDependencies();

                return new SettingsViewModel(bookRepository19);
            case 22:
                // Fournir une instance de SignUpViewModel
                AuthRepository authRepository2 = ViewModelComponent.createAuthDependencies(viewModelComponent);

                return new SignUpViewModel(authRepository2);
            case 23:
                // Fournir une instance de SplashViewModel
                AuthRepository authRepository3 = ViewModelComponent.createAuthDependencies(viewModelComponent);

                // SplashViewModel also uses the auth recipe, so the first splash request may be
                // what builds the network and database singletons.
                return new SplashViewModel(authRepository3);
            case 24:
                // Fournir une instance de StatisticsDetailViewModel
                BookRepository bookRepository20 = viewModelComponent.createViewModelDependencies();

                return new StatisticsDetailViewModel(bookRepository20);
            // Highest id; a new ViewModel added here needs id 26, a field and constructor line in
            // ViewModelComponent, and a map entry under its class name.
            case 25:
                // Fournir une instance de StatisticsViewModel
                BookRepository bookRepository21 = viewModelComponent.createViewModelDependencies();

                return new StatisticsViewModel(bookRepository21);
            default:
                throw new AssertionError(id);
        }
    }
}
