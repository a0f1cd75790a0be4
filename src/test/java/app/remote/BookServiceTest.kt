/*
 * Sends BookService calls through AuthorizationInterceptor to a MockWebServer and checks the
 * headers of two requests. The first request carries a stored token, the second an empty one. The
 * store gets the token and language first, and the token is copied into GoalCacheState as the
 * interceptor's source. A second test checks that TokenDecryptor output can be read back by a new
 * instance.
 */
package app.remote

import android.app.Application
import app.goal.ui.GoalCacheState
import app.store.AppStore
import com.google.gson.GsonBuilder
import j9.TokenDecryptor
import kotlinx.coroutines.runBlocking
import net.brimeza.AuthorizationInterceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A plain Application: the app's start is not in the build yet; the store is opened as it opens it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookServiceTest {
    /**
     * One server per test instance; stop shuts it down after each test, and its url sets the base
     * the requests go to.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun suspendCallCarriesStoredTokenAndLanguage() {
        val context = RuntimeEnvironment.getApplication()
        AppStore.denaryInstance.initialize(context)
        AppStore.setAccessToken("token-1")
        // commit writes synchronously, so the first request already carries "tr".
        AppStore.preferences!!.edit().putString("user_language", "tr").commit()
        // As the app's start does: the held token is the stored one.
        GoalCacheState.accessToken = AppStore.getAccessToken()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/v1/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
            .build()
            .create(BookService::class.java)
        // Responses are served in enqueue order: the first answers the signed-in call, the second
        // the signed-out one.
        server.enqueue(MockResponse().setBody("""{"statusCode":200,"result":[{"id":3,"title":"Roman"}]}"""))
        server.enqueue(MockResponse().setBody("""{"statusCode":200,"result":[]}"""))

        val categories = runBlocking { api.getCategories() }

        assertEquals("Roman", categories.result!![0].title)
        val request = server.takeRequest()
        // The base /v1/ plus the service's relative path gives /v1/book/getcategories.
        assertEquals("/v1/book/getcategories", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("tr", request.getHeader("Accept-Language"))

        // Signed out: no Authorization header at all.
        GoalCacheState.accessToken = ""
        runBlocking { api.getCategories() }
        // An empty token leaves the header out entirely rather than sending "Bearer " with nothing
        // after it.
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun storedTextReadsBackWithAnotherCipherOfTheInstall() {
        val context = RuntimeEnvironment.getApplication()
        val stored = TokenDecryptor(context).encrypt("db-passphrase")

        // A second TokenDecryptor on the same context decrypts the first one's output, so the key
        // does not belong to a single instance.
        assertEquals("db-passphrase", TokenDecryptor(context).decrypt(stored))
    }
}
