/*
 * Acts as the activity-level Hilt component for the reader, entry, main and splash activity
 * injectors. It answers two requests. The first is the default view-model factory, built from a
 * set of view-model class names and a ViewModelCBuilder tied to the application and retained
 * components. The second is the builder for fragment components, which are tied back to this
 * instance. ActivityCImpl forwards its own factory request here, so fragments and their activity
 * work from the same key set.
 */
package app.bridge;

import app.hilt.ViewModelCBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ViewModelCImpl implements ReaderActivityInjector, app.click.EntryActivityInjector,
        app.main.MainActivityInjector, app.splash.SplashActivityInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ViewModelCImpl self;
    public final ApplicationComponent singletonCImpl;
    /**
     * The retained component this activity component belongs to; it is passed on to every
     * ViewModelCBuilder made below.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(ApplicationComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached: each call rebuilds the name list, the set and the builder.
        i1.e_2 viewModelFactory = new i1.e_2();

        // Hilt's factory matches view models by these fully qualified class names, so a name has
        // to match the class exactly. A view model whose name is left out is not served by the
        // Hilt path.
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.KyOrdersViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.viewmodel.SplashViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel");
        viewModelFactory.a("com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel");

        ArrayList list = viewModelFactory.a;

        // An empty list gives the shared empty set and one entry gives a singleton. More entries
        // give an unmodifiable HashSet copy, so duplicates collapse; for example, 26 distinct
        // names give a 26-element set that cannot be changed.
        Set viewModels = list.isEmpty() ? Collections.emptySet() : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet(list));

        ActivityRetainedCImpl activityRetainedCImpl = this.activityRetainedCImpl;
        ApplicationComponent singletonCImpl = this.singletonCImpl;

        // The view-model builder gets the application and retained components, not this activity
        // component.
        ViewModelCBuilder viewModelCBuilderProvider = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels, viewModelCBuilderProvider);
    }

    /** The builder of the fragment components of this activity (FragmentComponentManager asks for it). */
    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding this instance, so the fragment components it
        // builds forward their factory requests back here.
        return new FragmentCBuilder(singletonCImpl, this);
    }
}
