package com.alrevik.ekitapyurdu.ui.entry

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.remote.ApiResult
import app.remote.BookService
import app.remote.ErrorResult
import app.remote.SuccessResult
import app.repository.AuthRepository
import app.store.AppStore
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ServerStandIn
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.alrevik.ekitapyurdu.network.model.SignUpRequest
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel
import com.google.gson.GsonBuilder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.channels.Channel
import net.brimeza.AuthorizationInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A plain Application: the app's own Application class is not in the build yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntryViewModelTest {
    private lateinit var server: ServerStandIn
    private lateinit var db: PubDatabase
    private lateinit var repository: AuthRepository

    @Before
    fun start() {
        server = ServerStandIn()
        val context = RuntimeEnvironment.getApplication()
        AppStore.denaryInstance.initialize(context)
        AppStore.preferences!!.edit().clear().commit() // the store outlives a test
        Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").build())
        db = Room.inMemoryDatabaseBuilder(context, PubDatabase::class.java).build()
        // As SwitchingProvider builds the service (cases 1-3), on the setting's base URL.
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("ekitap.api.url")!!)
            .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
            .build()
            .create(BookService::class.java)
        repository = AuthRepository(api, db.getDao())
    }

    @After
    fun stop() {
        db.close()
        server.close()
    }

    /** The next event the view model sends, running the main looper meanwhile. */
    private fun next(events: Channel<ApiResult<*>>): ApiResult<*> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            events.tryReceive().getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

    @Test
    fun loginStoresTokensAndWrongPasswordGivesItsMessage() {
        val viewModel = LoginViewModel(repository)

        viewModel.performLogin(LoginRequest("ayse@example.com", "wrong"), "v1.0")
        assertEquals(R.string.email_or_password_error, (next(viewModel.events) as ErrorResult).resId)
        assertEquals("", AppStore.getAccessToken())

        viewModel.performLogin(LoginRequest("ayse@example.com", "ayse1234"), "v1.0")
        assertTrue(next(viewModel.events) is SuccessResult)
        assertTrue(AppStore.getAccessToken().isNotEmpty())
        assertTrue(AppStore.getRefreshToken().isNotEmpty())
    }

    @Test
    fun signUpThenLogin() {
        val signUp = SignUpViewModel(repository)
        signUp.signUp(SignUpRequest("Can", "Yılmaz", "can@example.com", "can12345"))
        assertTrue(next(signUp.events) is SuccessResult)

        val login = LoginViewModel(repository)
        login.performLogin(LoginRequest("can@example.com", "can12345"), "v1.0")
        assertTrue(next(login.events) is SuccessResult)
    }
}
