/*
 * Builds the application-level singletons, choosing the recipe by the integer id that
 * ApplicationComponent gave each instance. Dependencies come through the component's own provider
 * fields, so one build can cascade: the service (1) needs Retrofit (2), Retrofit needs the HTTP
 * client (3) and Gson (10), and the client needs the logging, session, authorization and Chucker
 * objects (4, 5, 7, 8), with the session manager reaching the database (6). Ids 0 and 11 to 14
 * only wrap this provider in an IndexedViewModelFactory.
 */
package app.bridge;


import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alrevik.ekitapyurdu.data.PubDatabase;
import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.ihsanbal.logging.LoggingInterceptor;

import d8.d1_2;

import app.remote.BookService;
import app.remote.SessionManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.brimeza.AuthorizationInterceptor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import j9.TokenDecryptor;
import app.store.AppStore;
import javax.inject.Provider;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import yc.Intrinsics;

/**
 * The SwitchingProvider class. Responsible for creating the application-level
 * dependency that belongs to each id.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Read only inside get(), so the component's provider fields may be assigned after this object
     * is built.
     */
    public final ApplicationComponent component;
    /**
     * Must be 0 to 14; any other value reaches the default branch and throws an AssertionError
     * carrying the id.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponent component, int i) {
        this.component = component;
        this.id = i;
    }

    @Override
    public final Object get() {
        // Catching Throwable lets the checked Exception from case 6 leave get(), which declares
        // none; the memoizing holders cache nothing when get() throws, so the next call retries
        // the whole build.
        try {
            switch (id) {
                case 0:
                    return new IndexedViewModelFactory(this, 0);
                case 1: {
                    // Create the ApiService proxy from Retrofit
                    Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
                    Intrinsics.p("retrofit", retrofit);
                    // Retrofit returns a dynamic proxy implementing BookService, whose calls run
                    // through the client and base URL of the Retrofit instance from id 2.
                    Object service = retrofit.create(BookService.class);
                    Intrinsics.o("retrofit.create(ApiService::class.java)", service);
                    return (BookService) service;
                }
                case 2: {
                    // Build the Retrofit instance
                    OkHttpClient okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
                    Gson gson = (Gson) component.gsonProvider.get();
                    Intrinsics.p("okHttpClient", okHttpClient);
                    // The system property is read only when this case runs, and retrofitProvider
                    // is a DoubleCheck, so setting it after the first service request does not
                    // change the cached Retrofit.
                    Intrinsics.p("gSon", gson);
                    // The base URL has to keep its trailing slash; the setting ekitap.api.url points
                    // the app at another server (the local stand-in).
                    return new Retrofit.Builder()
                            .baseUrl(System.getProperty("ekitap.api.url", "https://api.service.example/v1/"))
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                }
                case 3: {
                    // Build the certificate-pinned OkHttpClient
                    d1_2.d(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
                    // Each of these get() calls returns the singleton from its own holder, so the
                    // client shares its interceptor and authenticator instances with any other
                    // user of those providers.
                    HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) component.loggingInterceptor.get();
                    SessionManager tokenAuthenticator = (SessionManager) component.tokenAuthenticatorProvider.get();
                    AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) component.authInterceptorProvider.get();
                    ChuckerInterceptor chuckInterceptor = (ChuckerInterceptor) component.chuckInterceptorProvider.get();
                    Intrinsics.p("httpLoggingInterceptor", httpLoggingInterceptor);
                    Intrinsics.p("tokenAuthenticator", tokenAuthenticator);
                    Intrinsics.p("authorizationInterceptor", authorizationInterceptor);
                    Intrinsics.p("chuckInterceptor", chuckInterceptor);
                    // A second, pretty-printing logger built fresh for this client and tagged
                    // Pretty-Request and Pretty-Response.
                    LoggingInterceptor prettyLogger = new LoggingInterceptor.Builder()
                            .request("Pretty-Request")
                            .response("Pretty-Response")
                            .build();
                    // Three single-entry arrays are appended in order, leaving a list of three
                    // pins that all apply to the one host below.
                    ArrayList<String> pins = new ArrayList<>();
                    String[] firstPins = {"sha256/GP9JD+vDQbbszXWrpFMyAJ3aLVOYxI7RNyppfOH+PTQ="};
                    for (String pin : firstPins) {
                        pins.add(pin);
                    }
                    String[] secondPins = {"sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="};
                    for (String pin : secondPins) {
                        pins.add(pin);
                    }
                    String[] thirdPins = {"sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4="};
                    for (String pin : thirdPins) {
                        pins.add(pin);
                    }
                    // The pins hold for the API's own host only. Connections to it must match a
                    // pinned key, so these three entries need updating when its certificates rotate.
                    CertificatePinner certificatePinner = new CertificatePinner.Builder()
                            .add("api.service.example", pins.toArray(new String[0])).build();
                    // Application interceptors run in the order added, so the authorization
                    // interceptor handles each request before Chucker and the pretty logger, which
                    // see it as it leaves that interceptor.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.certificatePinner(certificatePinner);
                    clientBuilder.addInterceptor(httpLoggingInterceptor);
                    clientBuilder.addInterceptor(authorizationInterceptor);
                    clientBuilder.addInterceptor(chuckInterceptor);
                    clientBuilder.addInterceptor(prettyLogger);
                    // A connection attempt gets 20 seconds, while each read or write may wait up
                    // to 60 seconds.
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.p("unit", unit);
                    clientBuilder.connectTimeout(20L, unit);
                    clientBuilder.readTimeout(60L, unit);
                    clientBuilder.writeTimeout(60L, unit);
                    // OkHttp calls the authenticator when a response demands authentication, such
                    // as HTTP 401, and SessionManager returns a new request to retry, or null to
                    // give up.
                    clientBuilder.authenticator(tokenAuthenticator);
                    return clientBuilder.build();
                }
                case 4: {
                    // Fournir une instance unique d'HttpLoggingInterceptor
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // Level 1 of the unboxed enum: NONE, nothing is logged.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    return interceptor;
                }
                case 5: {
                    // Récupérer le contexte de l'application
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);

                    // The getDao call below starts the database build (id 6) if it has not run
                    // yet, so creating the session manager can fail on store or database errors.
                    d1_2.d(context);

                    // Récupérer le DAO de l'application
                    Dao dao = component.getDao();

                    // Récupérer une instance différée d'ApiService
                    Provider tProvider = component.apiServiceProvider;
                    // The service is passed lazily because building it runs through ids 2 and 3
                    // back into this case; fetching it eagerly here would re-enter the service
                    // provider before its first value exists.
                    Lazy t;
                    // apiServiceProvider comes from DoubleCheck.provider, which is itself a Lazy,
                    // so this branch is taken and shares the cached service; the else branch wraps
                    // any other provider in a new DoubleCheck.
                    if (tProvider instanceof Lazy) {
                        t = (Lazy) tProvider;
                    } else {
                        t = DoubleCheck.lazy(Objects.requireNonNull(tProvider));
                    }
                    Intrinsics.p("apiService", t);

                    return new SessionManager(context, dao, t);
                }
                case 6: { // Obtain PubDatabase instance
                    // Get an instance of the application context from the ContextModule
                    Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);

                    d1_2.d(context2);

                    // Require the store to be initialized
                    if (AppStore.preferences == null || AppStore.tokenDecryptor == null) {
                        // Reached when the store's static preferences or decryptor are not yet
                        // set; nothing is cached, so a later call can succeed once the store is
                        // set up.
                        throw new Exception("StoreUtils has not initilaized");
                    }

                    String str;
                    SharedPreferences sharedPreferences = AppStore.preferences;
                    // A missing pas_db entry reads as the empty default, which skips decryption
                    // below.
                    if (sharedPreferences == null || (str = sharedPreferences.getString("pas_db", "")) == null) {
                        str = "";
                    }

                    boolean hasPassword = str.length() > 0;

                    String passPhrase = "";
                    // The decryptor runs only for a non-empty stored value, and its result becomes
                    // the passphrase.
                    if (hasPassword) {
                        TokenDecryptor tokenDecryptor = AppStore.tokenDecryptor;
                        if (tokenDecryptor != null) {
                            passPhrase = tokenDecryptor.decrypt(str);
                        }
                    }

                    char[] passphrase1 = passPhrase.toCharArray();
                    Intrinsics.o("this as java.lang.String).toCharArray()", passphrase1);
                    // SupportFactory opens the Room database file through SQLCipher using these
                    // key bytes.
                    byte[] passphrase2 = SQLiteDatabase.getBytes(passphrase1);
                    SupportFactory supportFactory = new SupportFactory(passphrase2);

                    // Build the PubDatabase instance using Room
                    RoomDatabase.Builder<PubDatabase> databaseBuilder = Room.databaseBuilder(context2, PubDatabase.class, "epub.db");
                    // allowMainThreadQueries lifts Room's check that rejects queries on the main
                    // thread; fallbackToDestructiveMigration makes Room drop and recreate tables,
                    // losing stored rows, when the schema version changes without a migration.
                    databaseBuilder.allowMainThreadQueries();
                    databaseBuilder.openHelperFactory(supportFactory);
                    databaseBuilder.fallbackToDestructiveMigration();
                    return databaseBuilder.build();
                }
                case 7:
                    return new AuthorizationInterceptor();
                case 8: {
                    // Fournir une instance unique d'ChuckerInterceptor
                    // Récupérer le contexte de l'application
                    Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);

                    d1_2.d(context3);

                    ChuckerCollector chuckerCollector = (ChuckerCollector) component.chuckerCollectorProvider.get();
                    Intrinsics.p("chuckerCollector", chuckerCollector);
                    ChuckerInterceptor chuckInterceptor = new ChuckerInterceptor(context3);
                    return chuckInterceptor;
                }
                case 9: {
                    // Fournir une instance unique d'ChuckerCollector
                    // Récupérer le contexte de l'application
                    Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);

                    d1_2.d(context4);

                    // One collector per application, kept by the DoubleCheck on
                    // chuckerCollectorProvider.
                    return new ChuckerCollector(context4);
                }
                case 10: {
                    // Fournir une instance unique de Gson
                    // Dates are parsed and written in the "yyyy-MM-dd'T'HH:mm:ss" pattern, with no
                    // zone; the same pattern is used for the java.sql types.
                    return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
                }
                // Ids 11 to 14 give IndexedViewModelFactory indices 1 to 4, after id 0 with index
                // 0; their holders are SingleCheck, so each index normally gets one factory.
                case 11 :
                    return new IndexedViewModelFactory(this, 1);
                case 12:
                    return new IndexedViewModelFactory(this, 2);
                case 13:
                    return new IndexedViewModelFactory(this, 3);
                case 14:
                    return new IndexedViewModelFactory(this, 4);
                default:
                    throw new AssertionError(id);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the provider bodies unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(...), so the
        // compiler sees the branch end; the cast to T is erased, so nothing is wrapped or
        // converted at runtime.
        throw (T) thrown;
    }
}
