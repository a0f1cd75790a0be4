package com.alrevik.ekitapyurdu.ui.main

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.remote.BookService
import app.remote.SuccessResult
import app.repository.BookRepository
import com.alrevik.ekitapyurdu.ServerStandIn
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.network.model.HomeBlock
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel
import com.google.gson.GsonBuilder
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// A plain Application until BaseApplication is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreViewModelTest {
    @Test
    fun exploreLoadsHomeBlocksFromTheServer() {
        ServerStandIn().use { server ->
            // The service and database as SwitchingProvider builds them.
            val api = Retrofit.Builder()
                .baseUrl(System.getProperty("ekitap.api.url")!!)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
                .build()
                .create(BookService::class.java)
            val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PubDatabase::class.java, "epub.db")
                .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("secret".toCharArray())))
                .build()
            val viewModel = ExploreViewModel(BookRepository(api, db.dao, RuntimeEnvironment.getApplication()))

            viewModel.getLoading()
            val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
            while (viewModel.sectionsLiveData.value !is SuccessResult<*> && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            val blocks = (viewModel.sectionsLiveData.value as SuccessResult<*>).value as List<*>
            assertTrue(blocks.isNotEmpty() && blocks.all { it is HomeBlock })
        }
    }
}
