package com.alrevik.ekitapyurdu.ui.main

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.remote.BookService
import app.repository.BookRepository
import com.alrevik.ekitapyurdu.ServerStandIn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel
import com.google.gson.GsonBuilder
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A plain Application until BaseApplication is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BooksCategoryViewModelTest {
    @Test
    fun categoryBooksArePagedFromTheServer() {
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
            val viewModel = BooksCategoryViewModel(BookRepository(api, db.dao, RuntimeEnvironment.getApplication()))
            val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
                override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            }, object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            })

            // As BooksCategoryFragment does: the category id from the arguments, the pages into its adapter.
            val scope = MainScope()
            viewModel.categoryIdLive.value = 1
            @Suppress("UNCHECKED_CAST")
            viewModel.resultState.observeForever { scope.launch { differ.submitData(it as PagingData<Any>) } }
            val deadline = System.currentTimeMillis() + 10_000
            while (differ.itemCount == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // The stand-in's category 1 holds books 1, 2, 6 and 8 (default order).
            assertEquals(listOf(1, 2, 6, 8), differ.snapshot().items.map { (it as BookResponse).id })
            scope.cancel()
        }
    }
}
