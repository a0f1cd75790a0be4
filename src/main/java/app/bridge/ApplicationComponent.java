/*
 * Holds the application-wide object graph: fifteen provider fields, each a SwitchingProvider with
 * its own id inside a memoizing holder, create the network stack, the SQLCipher-backed Room
 * database and the view model factories on first use. SwitchingProvider bodies read these fields
 * back, so one request for the API service pulls in Retrofit, the OkHttp client and its
 * interceptors, and the session manager, which reaches the database through getDao. The repository
 * factories here combine the shared service, DAO and application context into a new object on each
 * call.
 */
package app.bridge;

import android.content.Context;

import com.alrevik.ekitapyurdu.data.PubDatabase;
import com.alrevik.ekitapyurdu.data.dao.Dao;

import d8.d1_2;

import app.remote.BookService;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;

import java.util.Collections;
import java.util.Set;
import app.repository.BookSyncRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import yc.Intrinsics;

/**
* The ApplicationComponent class. Responsible for providing dependencies
* at the application level.
*/
public final class ApplicationComponent implements ApplicationEntryPoint, ApplicationInjector, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    public final ApplicationComponent self = this;
/**
 * Supplies the application Context to every provider body that needs one, through
 * ApplicationContextModule_ProvideContextFactory.
 */
public final ApplicationContextModule contextModule;

public Provider chuckerCollectorProvider;

public Provider chuckInterceptorProvider;

public Provider databaseProvider;

public Provider tokenAuthenticatorProvider;

public Provider apiServiceProvider;

public Provider authInterceptorProvider;

public Provider okHttpClientProvider;

public Provider retrofitProvider;

public Provider retrofitFactoryProvider;

public Provider loggingInterceptor;

public Provider gsonProvider;

public Provider viewModelFactoryProvider;
public Provider viewModelFactoryProvider2;
public Provider viewModelFactoryProvider3;
public Provider viewModelFactoryProvider4;

/**
 * Each SwitchingProvider reads sibling fields only inside get(), and nothing is fetched here, so
 * the order below is free as long as all fifteen fields are set before the component is used.
 * DoubleCheck keeps one instance under a lock, while SingleCheck caches without locking, so two
 * threads racing on a first get() may each build one.
 */
public ApplicationComponent(ApplicationContextModule contextModule) {
    this.contextModule = contextModule;


    this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider(this, 4));

    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));

    this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));

    this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));

    this.chuckerCollectorProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));

    this.chuckInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));

    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));

    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));

    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));

    this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));

    this.retrofitFactoryProvider = SingleCheck.provider(new SwitchingProvider(this, 0));

    this.viewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(this, 11));

    this.viewModelFactoryProvider2 = SingleCheck.provider(new SwitchingProvider(this, 12));

    this.viewModelFactoryProvider3 = SingleCheck.provider(new SwitchingProvider(this, 13));

    this.viewModelFactoryProvider4 = SingleCheck.provider(new SwitchingProvider(this, 14));

}

public static Dao provideDao(ApplicationComponent applicationComponent) {
    return applicationComponent.getDao();
}

/**
 * Builds a new BookSyncRepository on every call; only the service and the database behind the DAO
 * are shared singletons.
 */
public static BookSyncRepository createReaderRepository(ApplicationComponent applicationComponent) {
    BookService t = (BookService) applicationComponent.apiServiceProvider.get();
    Dao dao = applicationComponent.getDao();
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);

    d1_2.d(context);

    return new BookSyncRepository(t, dao, context);
}

/**
 * Goes through the singleton database each time, so every caller's DAO comes from the one database
 * built by provider id 6; the first call triggers that build, and any failure from it propagates
 * to the caller.
 */
public final Dao getDao() {
    PubDatabase database = (PubDatabase) databaseProvider.get();

    Intrinsics.p("database", database);

    Dao dao = database.getDao();

    d1_2.d(dao);

    return dao;
}

@Override
public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each build() on the returned builder makes a new ActivityRetainedCImpl tied to this same
    // singleton component.
    return () -> new ActivityRetainedCImpl(this);
}

/**
 * An empty set leaves this Hilt flag unset, so Hilt keeps its default behaviour.
 */
@Override
public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
}

}
