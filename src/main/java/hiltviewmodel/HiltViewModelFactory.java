/*
 * Builds ViewModels through a component that is set up on each request. create hands the component
 * builder, which must be a ViewModelHolder, the SavedStateHandle and a new CloseableRegistry. It
 * then builds a ViewModelComponent from the holder's application and activity-retained components
 * and resolves it through EntryPointLookup. Each supported ViewModel class name is mapped to its
 * provider from that component, and the requested class is looked up and instantiated. Finally the
 * registry's close is added to the ViewModel's closeables, so it is closed together with them.
 */
package hiltviewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.MapHolder;

import app.bridge.ActivityRetainedCImpl;
import app.bridge.ApplicationComponent;
import app.bridge.ViewModelComponent;

import app.compat.ViewModelHolder;

import components.ComponentBuilder;

import entrypoints.EntryPointLookup;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;

import providers.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * create casts this to ViewModelHolder and overwrites the holder's savedStateHandle and
     * closeableRegistry on every call before the component is built.
     */
    public final ComponentBuilder componentBuilder;

    public HiltViewModelFactory(ComponentBuilder componentBuilder) {
        this.componentBuilder = componentBuilder;
    }

    @Override  // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // A fresh registry for each ViewModel; it is given to the holder for the component and
        // later attached to the created ViewModel.
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        ViewModelHolder viewModelHolder = (ViewModelHolder)this.componentBuilder;
        // These getClass calls act as null checks: a null holder or handle throws
        // NullPointerException here, before any holder field is set.
        viewModelHolder.getClass();
        handle.getClass();
        viewModelHolder.savedStateHandle = handle;
        viewModelHolder.closeableRegistry = closeableRegistry;
        // The new component is passed to EntryPointLookup together with the ApplicationEntryPoint
        // class, and the result is cast back to ViewModelComponent, so a result of any other type
        // throws ClassCastException.
        ViewModelComponent viewModelComponent = (ViewModelComponent)((ApplicationEntryPoint)EntryPointLookup.get(ApplicationEntryPoint.class, new ViewModelComponent((ApplicationComponent)viewModelHolder.applicationComponent, (ActivityRetainedCImpl)viewModelHolder.activityRetainedComponent)));
        // Null check on the resolved component before its provider fields are read.
        viewModelComponent.getClass();
        // The argument 26 equals the number of entries put below; each key is a fully qualified
        // ViewModel class name paired with that class's provider from the component.
        MapHolder mapHolder = new MapHolder(26);
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel", viewModelComponent.bookContentsViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel", viewModelComponent.bookDetailViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel", viewModelComponent.bookShelfViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel", viewModelComponent.booksAdViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel", viewModelComponent.booksAuthorViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel", viewModelComponent.booksCategoryViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel", viewModelComponent.booksCustomListViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel", viewModelComponent.booksPublisherViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel", viewModelComponent.categoriesViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel", viewModelComponent.customListsViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel", viewModelComponent.exploreViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel", viewModelComponent.favoriteBookViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel", viewModelComponent.forgotPasswordViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel", viewModelComponent.goalViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.KyOrdersViewModel", viewModelComponent.kyOrdersViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel", viewModelComponent.loginViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel", viewModelComponent.mainActivityViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel", viewModelComponent.mainContentsViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel", viewModelComponent.readerActivityViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel", viewModelComponent.searchViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel", viewModelComponent.settingsMoreViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel", viewModelComponent.settingsViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel", viewModelComponent.signUpViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.viewmodel.SplashViewModel", viewModelComponent.splashViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel", viewModelComponent.statisticsDetailViewModelProvider);
        }
        {
            ((Map)mapHolder.map).put("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel", viewModelComponent.statisticsViewModelProvider);
        }
        // The map is rebuilt on every call and is never empty with these entries, so the lookup
        // always reads the unmodifiable wrapper, keyed by modelClass.getName().
        Provider provider = (Provider)((Map)(mapHolder.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapHolder.map))).get(modelClass.getName());
        // A requested class with no entry above, such as a new ViewModel missing from the map,
        // ends here with IllegalStateException naming the class.
        if(provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class \'" + modelClass.getName() + "\' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // provider.get produces the instance, and the cast assumes every mapped provider yields a
        // ViewModel.
        ViewModel viewModel = (ViewModel)provider.get();
        // Closing this Closeable calls the registry's close, which throws unless it runs on the
        // main thread.
        Closeable closeable = closeableRegistry::close;
        // The add is done under a lock on the set itself; if mCloseables is null, the registry is
        // not attached and the ViewModel is returned without it.
        LinkedHashSet closeables = viewModel.mCloseables;
        if(closeables != null) {
            synchronized(closeables) {
                viewModel.mCloseables.add(closeable);
            }
        }
        return viewModel;
    }
}
