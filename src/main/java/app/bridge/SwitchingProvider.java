package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.alrevik.ekitapyurdu.data.PubDatabase;
import com.alrevik.ekitapyurdu.data.dao.Dao;

import d8.d1_2;

import app.remote.ApiService;
import app.remote.SessionManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import a4.ChuckerCollector;
import a4.ChuckerInterceptor;
import ie.HttpLoggingInterceptor;
import j9.TokenDecryptor;
import app.store.AppStore;
import app.store.BuiltInConverters;
import app.store.CompletableFutureCallAdapterFactory;
import app.store.DefaultCallAdapterFactory;
import app.store.OptionalConverterFactory;
import app.store.Platform;
import app.store.Retrofit;
import m9.AuthorizationInterceptor;
import me.GsonConverterFactory;
import nc.Lazy;
import vc.DoubleCheck;
import wc.Provider;
import wd.CertificatePinner;
import wd.HttpUrl;
import wd.OkHttpClient;
import yc.CollectionsKt;
import yc.Intrinsics;

/**
 * The SwitchingProvider class. Responsible for creating the application-level
 * dependency that belongs to each id.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Shared by every id; each case reads its dependencies from the component's own providers, so
     * those providers must be assigned before get() is first called.
     */
    public final ApplicationComponent component;
    /**
     * Selects the case in get(); any value outside 0 to 14 ends in an AssertionError.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponent component, int i) {
        this.component = component;
        this.id = i;
    }

    @Override
    public final Object get() {
        // Every case runs inside this try so that checked exceptions from case 6 can escape a
        // get() that declares none.
        try {
            switch (id) {
                case 0:
                    return new ProviderFactory(this, 0);
                case 1: {
                    // Create the ApiService proxy from Retrofit
                    Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
                    Intrinsics.p("retrofit", retrofit);
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Breadth-first walk over ApiService and all of its super-interfaces, so that
                    // a generic parent interface is rejected too.
                    ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
                    interfaces.add(ApiService.class);
                    while (!interfaces.isEmpty()) {
                        Class<?> candidate = interfaces.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            // The extra wording is added only when the generic type is an
                            // inherited interface rather than ApiService itself.
                            if (candidate != ApiService.class) {
                                message.append(" which is an interface of ");
                                message.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(interfaces, candidate.getInterfaces());
                    }
                    // With eager validation every abstract method is parsed now, so a bad
                    // declaration fails here instead of at its first call; default methods (when
                    // Java 8 types exist) and static methods are skipped because the proxy does
                    // not serve them.
                    if (retrofit.validateEagerly) {
                        Platform platform = Platform.PLATFORM;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if (!(platform.hasJava8Types && method.isDefault())
                                    && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.loadServiceMethod(method);
                            }
                        }
                    }
                    // Calls are routed through the handler built on this Retrofit instance.
                    Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[]{ApiService.class}, new le.s0_2(retrofit));
                    Intrinsics.o("retrofit.create(ApiService::class.java)", service);
                    return (ApiService) service;
                }
                case 2: {
                    // Build the Retrofit instance
                    OkHttpClient okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
                    Gson gson = (Gson) component.gsonProvider.get();
                    Intrinsics.p("okHttpClient", okHttpClient);
                    Intrinsics.p("gSon", gson);
                    Platform platform = Platform.PLATFORM;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    wd.r_2 urlBuilder = new wd.r_2();
                    // The base URL has to keep its trailing slash. The parsed path then ends in an
                    // empty segment, and the check below depends on that.
                    urlBuilder.d(null, "https://api.service.example/v1/");
                    HttpUrl baseUrl = urlBuilder.b();
                    List pathSegments = baseUrl.pathSegments;
                    // Without the trailing slash, relative endpoint paths would replace the last
                    // base segment instead of being appended to it.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    converterFactories.add(new GsonConverterFactory(gson));
                    Executor callbackExecutor = platform.defaultCallbackExecutor();
                    // Call adapter order matters: the first factory that accepts a return type
                    // wins, so the defaults go after any custom factories.
                    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                    DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
                    int hasJava8Types = platform.hasJava8Types ? 1 : 0;
                    allCallAdapterFactories.addAll(hasJava8Types != 0
                            ? Arrays.asList(new le.f_2[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                            : Collections.singletonList(defaultCallAdapterFactory));
                    // Capacity is the configured converters plus the built-in converter plus an
                    // optional one: 1 + 1 + 1 = 3 when Java 8 types exist.
                    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + hasJava8Types);
                    // The built-in converters go first, so they win over Gson for the types they
                    // handle. The Optional converter goes last.
                    allConverterFactories.add(new BuiltInConverters());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(hasJava8Types != 0
                            ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                            : Collections.emptyList());
                    return new Retrofit(okHttpClient, baseUrl,
                            Collections.unmodifiableList(allConverterFactories),
                            Collections.unmodifiableList(allCallAdapterFactories));
                }
                case 3: {
                    // Build the certificate-pinned OkHttpClient
                    d1_2.d(component.contextModule.applicationContext);
                    HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) component.loggingInterceptor.get();
                    SessionManager tokenAuthenticator = (SessionManager) component.tokenAuthenticatorProvider.get();
                    AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) component.authInterceptorProvider.get();
                    ChuckerInterceptor chuckInterceptor = (ChuckerInterceptor) component.chuckInterceptorProvider.get();
                    Intrinsics.p("httpLoggingInterceptor", httpLoggingInterceptor);
                    Intrinsics.p("tokenAuthenticator", tokenAuthenticator);
                    Intrinsics.p("authorizationInterceptor", authorizationInterceptor);
                    Intrinsics.p("chuckInterceptor", chuckInterceptor);
                    h9.a_2 prettyLoggerBuilder = new h9.a_2();
                    // Settings for the pretty logger; the request and response tags label its log
                    // output.
                    prettyLoggerBuilder.f = 2;
                    prettyLoggerBuilder.c = 4;
                    prettyLoggerBuilder.d = "Pretty-Request";
                    prettyLoggerBuilder.e = "Pretty-Response";
                    h9.b_2 prettyLogger = new h9.b_2(prettyLoggerBuilder);
                    ArrayList pins = new ArrayList<>();
                    String[] firstPins = {"sha256/GP9JD+vDQbbszXWrpFMyAJ3aLVOYxI7RNyppfOH+PTQ="};
                    for (String pin : firstPins) {
                        pins.add(new wd.f_2(pin));
                    }
                    String[] secondPins = {"sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="};
                    for (String pin : secondPins) {
                        pins.add(new wd.f_2(pin));
                    }
                    String[] thirdPins = {"sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4="};
                    for (String pin : thirdPins) {
                        pins.add(new wd.f_2(pin));
                    }
                    // Duplicate pins collapse in the set. Connections must match a pinned key, so
                    // these three entries need updating when the server certificates rotate.
                    CertificatePinner certificatePinner = new CertificatePinner(CollectionsKt.toSet(pins), null);
                    wd.y_2 clientBuilder = new wd.y_2();
                    // A new pinner invalidates the builder's cached certificate-chain cleaner, so
                    // that cache is cleared whenever the pinner changes.
                    if (!Intrinsics.e(certificatePinner, clientBuilder.q)) {
                        clientBuilder.u = null;
                    }
                    clientBuilder.q = certificatePinner;
                    // Interceptors run in the order they are added: logging, then authorization,
                    // then the inspector, then the pretty logger.
                    clientBuilder.c.add(httpLoggingInterceptor);
                    clientBuilder.c.add(authorizationInterceptor);
                    clientBuilder.c.add(chuckInterceptor);
                    clientBuilder.c.add(prettyLogger);
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.p("unit", unit);
                    // The timeouts are in seconds: 20 for connect, 60 for read and 60 for write.
                    clientBuilder.r = xd.b_2.b(20L, unit);
                    clientBuilder.t = xd.b_2.b(60L, unit);
                    clientBuilder.s = xd.b_2.b(60L, unit);
                    // This authenticator is asked for new credentials after an unauthorized
                    // response.
                    clientBuilder.g = tokenAuthenticator;
                    return new OkHttpClient(clientBuilder);
                }
                case 4: {
                    // Fournir une instance unique d'HttpLoggingInterceptor
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // Sets the logging interceptor's level field to 1.
                    interceptor.c = 1;
                    return interceptor;
                }
                case 5: {
                    // Récupérer le contexte de l'application
                    Context context = this.component.contextModule.applicationContext;

                    d1_2.d(context);

                    // Récupérer le DAO de l'application
                    Dao dao = component.getDao();

                    // Récupérer une instance différée d'ApiService
                    Provider tProvider = component.apiServiceProvider;
                    Lazy t;
                    // A provider that is already Lazy is reused as is; otherwise it is wrapped so
                    // the service is created at most once.
                    if (tProvider instanceof Lazy) {
                        t = (Lazy) tProvider;
                    } else {
                        t = new DoubleCheck(Objects.requireNonNull(tProvider));
                    }
                    Intrinsics.p("apiService", t);

                    return new SessionManager(context, dao, t);
                }
                case 6: { // Obtain PubDatabase instance
                    // Get an instance of the application context from the ContextModule
                    Context context2 = this.component.contextModule.applicationContext;

                    d1_2.d(context2);

                    // Require the store to be initialized
                    if (AppStore.preferences == null || AppStore.tokenDecryptor == null) {
                        throw new Exception("StoreUtils has not initilaized");
                    }

                    String str;
                    SharedPreferences sharedPreferences = AppStore.preferences;
                    // A missing or null stored value becomes an empty string.
                    if (sharedPreferences == null || (str = sharedPreferences.getString("pas_db", "")) == null) {
                        str = "";
                    }

                    // With no stored password the passphrase stays empty. The encrypted database
                    // file must have been created with the same passphrase, or it cannot be
                    // opened.
                    boolean hasPassword = str.length() > 0;

                    String passPhrase = "";
                    if (hasPassword) {
                        TokenDecryptor tokenDecryptor = AppStore.tokenDecryptor;
                        if (tokenDecryptor != null) {
                            passPhrase = tokenDecryptor.decrypt(str);
                        }
                    }

                    char[] passphrase1 = passPhrase.toCharArray();
                    Intrinsics.o("this as java.lang.String).toCharArray()", passphrase1);
                    // SQLCipher wants the passphrase as bytes; this converts the char array.
                    byte[] passphrase2 = SQLiteDatabase.getBytes(passphrase1);
                    SupportFactory supportFactory = new SupportFactory(passphrase2);

                    // Build the PubDatabase instance using Room
                    androidx.room.d0_2 databaseBuilder = d3.a_2.e(context2, PubDatabase.class, "epub.db");
                    databaseBuilder.j = true;
                    databaseBuilder.i = supportFactory;
                    databaseBuilder.l = false;
                    databaseBuilder.m_3 = true;
                    return (PubDatabase) databaseBuilder.b();
                }
                case 7:
                    return new AuthorizationInterceptor();
                case 8: {
                    // Fournir une instance unique d'ChuckerInterceptor
                    // Récupérer le contexte de l'application
                    Context context3 = component.contextModule.applicationContext;

                    d1_2.d(context3);

                    ChuckerCollector chuckerCollector = (ChuckerCollector) component.chuckerCollectorProvider.get();
                    Intrinsics.p("chuckerCollector", chuckerCollector);
                    // The collector is fetched only to be null-checked here; the interceptor is
                    // built from the context alone.
                    ChuckerInterceptor chuckInterceptor = new ChuckerInterceptor(context3);
                    return chuckInterceptor;
                }
                case 9: {
                    // Fournir une instance unique d'ChuckerCollector
                    // Récupérer le contexte de l'application
                    Context context4 = component.contextModule.applicationContext;

                    d1_2.d(context4);

                    return new ChuckerCollector(context4);
                }
                case 10: {
                    // Fournir une instance unique de Gson
                    Excluder excluder = Excluder.DEFAULT;
                    com.google.gson.o_2 longSerializationPolicy = com.google.gson.q_2.DEFAULT;

                    com.google.gson.a_2 fieldNamingStrategy = com.google.gson.g_2.IDENTITY;
                    HashMap instanceCreators = new HashMap();
                    ArrayList typeAdapterFactories = new ArrayList();
                    ArrayList hierarchyFactories = new ArrayList();

                    com.google.gson.r_2 objectToNumberStrategy = com.google.gson.v.DOUBLE;

                    com.google.gson.s_2 numberToNumberStrategy = com.google.gson.v.LAZILY_PARSED_NUMBER;
                    int size = typeAdapterFactories.size();
                    // Capacity leaves room for the date factory and the two SQL date factories.
                    ArrayList allFactories = new ArrayList(hierarchyFactories.size() + size + 3);
                    allFactories.addAll(typeAdapterFactories);
                    // Registered factories are reversed so that later registrations win, and
                    // hierarchy factories are placed after them.
                    Collections.reverse(allFactories);
                    ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
                    Collections.reverse(reversedHierarchyFactories);
                    allFactories.addAll(reversedHierarchyFactories);

                    // The java.sql adapters are added only when those types exist on the runtime.
                    boolean sqlTypesSupported = com.google.gson.internal.sql.b_2.a;
                    // Dates are parsed and written in the "yyyy-MM-dd'T'HH:mm:ss" pattern, with no
                    // zone; the same pattern is used for the java.sql types.
                    TypeAdapterFactory dateFactory = com.google.gson.internal.bind.b_2.b.a("yyyy-MM-dd'T'HH:mm:ss");

                    TypeAdapterFactory nullSafeFactory = null;
                    TypeAdapterFactory java_sql_Timestamp = nullSafeFactory;

                    if (sqlTypesSupported) {
                        nullSafeFactory = com.google.gson.internal.sql.b_2.c.a("yyyy-MM-dd'T'HH:mm:ss");
                        java_sql_Timestamp = com.google.gson.internal.sql.b_2.b.a("yyyy-MM-dd'T'HH:mm:ss");
                    }

                    allFactories.add(dateFactory);
                    if (sqlTypesSupported) {
                        allFactories.add(nullSafeFactory);
                        allFactories.add(java_sql_Timestamp);
                    }

                    return new Gson(
                            excluder, fieldNamingStrategy, instanceCreators, true, true, longSerializationPolicy, allFactories, objectToNumberStrategy, numberToNumberStrategy
                    );
                }
                case 11 :
                    return new ProviderFactory(this, 1);
                case 12:
                    return new ProviderFactory(this, 2);
                case 13:
                    return new ProviderFactory(this, 3);
                case 14:
                    return new ProviderFactory(this, 4);
                default:
                    throw new AssertionError(id);
            }
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, so callers see the original exception type even
            // though get() declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the provider bodies unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
