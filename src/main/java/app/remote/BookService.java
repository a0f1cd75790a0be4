/*
 * Declares the Retrofit HTTP API behind the reading app: catalog, search and paged book lists,
 * favorites and custom lists, highlights and bookmarks, reading time and page position, reading
 * goals, sync, auth, payments and the streamed EPUB download. Retrofit turns each annotated method
 * into a request by joining its path to the client's base URL, adding each @Query value to the
 * query string and converting each @Body. All but two methods end in a Continuation, which is how
 * a Kotlin suspend function looks from Java, so coroutine code awaits them. Most replies arrive
 * inside ResponseWrapper, and paged ones inside PaginationWrapper, driven by skip and take.
 */
package app.remote;

import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest;
import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalResponse;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.network.model.BookContent;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteRequest;
import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.network.model.BookTimeRequest;
import com.alrevik.ekitapyurdu.network.model.BookWithAllDataResponse;
import com.alrevik.ekitapyurdu.network.model.BookmarkRequest;
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoResponseModel;
import com.alrevik.ekitapyurdu.network.model.CategoryResponse;
import com.alrevik.ekitapyurdu.network.model.CustomListResponse;
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse;
import com.alrevik.ekitapyurdu.network.model.GetSyncRequest;
import com.alrevik.ekitapyurdu.network.model.GetSyncResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightRequest;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.network.model.HomeBlock;
import com.alrevik.ekitapyurdu.network.model.LoginRequest;
import com.alrevik.ekitapyurdu.network.model.LoginResponse;
import com.alrevik.ekitapyurdu.network.model.PaginationWrapper;
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse;
import com.alrevik.ekitapyurdu.network.model.PaymentResponse;
import com.alrevik.ekitapyurdu.network.model.PopularSearchResponse;
import com.alrevik.ekitapyurdu.network.model.PurchaseRequest;
import com.alrevik.ekitapyurdu.network.model.ResponseWrapper;
import com.alrevik.ekitapyurdu.network.model.SignUpRequest;
import com.alrevik.ekitapyurdu.network.model.StatisticsResponse;
import com.alrevik.ekitapyurdu.network.model.SyncRequest;
import com.alrevik.ekitapyurdu.network.model.SyncResponse;
import com.alrevik.ekitapyurdu.network.model.TimeChartResponse;
import com.alrevik.ekitapyurdu.network.model.UpdateKyOrderStatusRequest;
import com.alrevik.ekitapyurdu.network.model.VersionConfig;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit.create builds the implementation at runtime from the annotations. The server sees only
 * the verb, path, query string and body, so two methods with the same annotations send identical
 * requests whatever their names.
 */
public interface BookService {

   /**
    * Each value goes into the URL as text. For example, categoryId=7, skip=20, take=10 and order=1
    * request book/getbooksbycategory?categoryId=7&skip=20&take=10&order=1. The order int is sent
    * as a bare number.
    */
   @GET("book/getbooksbycategory")
   Object getBooksByCategory(@Query("categoryId") int categoryId, @Query("skip") int skip, @Query("take") int take, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   @GET("search/search")
   Object searchBooks(@Query("word") String word, Continuation<? super ResponseWrapper<List<BookResponse>>> continuation);

   @GET("settings/statisticstimechart")
   Object getStatisticsTimeChart(@Query("type") int type, Continuation<? super ResponseWrapper<TimeChartResponse>> continuation);

   @GET("book/getcategories")
   Object getCategories(Continuation<? super ResponseWrapper<List<CategoryResponse>>> continuation);

   /**
    * Paged by skip and take only. Unlike the category, author and publisher lists, it sends no
    * order parameter.
    */
   @GET("book/booksfavorite")
   Object getFavoriteBooks(@Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * This is a POST whose data rides in the query string, not a body. Retrofit writes the boolean
    * with String.valueOf, so a call with bookId 12 and false sends bookId=12&isFavorite=false.
    */
   @POST("book/updatebookfavoritestatus")
   Object updateBookFavoriteStatus(@Query("bookId") int bookId, @Query("isFavorite") boolean isFavorite, Continuation<? super ResponseWrapper<Boolean>> continuation);

   @GET("settings/statistics")
   Object getStatistics(Continuation<? super ResponseWrapper<StatisticsResponse>> continuation);

   /**
    * The converter the Retrofit client was built with serializes the request object into the body.
    */
   @POST("book/updatebookfavoritelist")
   Object updateBookFavoriteList(@Body BookFavoriteRequest bookFavoriteRequest, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Uses the same query-flag pattern as updateBookFavoriteStatus, as do updateBookFinishStatus
    * and updateBookOpenStatus. Callers still need to inspect the wrapped Boolean after a
    * successful HTTP status.
    */
   @POST("book/updatebookdownloadstate")
   Object updateBookDownloadState(@Query("bookId") int bookId, @Query("isDownloaded") boolean isDownloaded, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Takes no arguments, so the request is just the path. The membership being cancelled is not
    * named anywhere in this call.
    */
   @POST("auth/cancelmembership")
   Object cancelMembership(Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Has the same six parameters as getHighlightsPaging and getHighlightsWithoutNote and differs
    * only in path. A null query string is left out of the URL, while color and order are
    * primitives and are always sent.
    */
   @GET("highlight/gethighlightswithnote")
   Object getHighlightsWithNote(@Query("bookId") int bookId, @Query("skip") int skip, @Query("take") int take, @Query("query") String query, @Query("color") int color, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<HighlightResponse>>> continuation);

   /**
    * Deletion goes by a HighlightRequest body rather than by an id in the query.
    */
   @POST("highlight/deletehighlightfrombody")
   Object deleteHighlightFromBody(@Body HighlightRequest highlightRequest, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * The refresh token travels as a query parameter of a POST. The reply is parsed into the same
    * LoginResponse type that login-related data uses.
    */
   @POST("auth/refreshtoken")
   Object refreshToken(@Query("refreshToken") String refreshToken, Continuation<? super ResponseWrapper<LoginResponse>> continuation);

   @GET("book/getsliderbooks")
   Object getSliderBooks(@Query("sliderId") int sliderId, @Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * The reply is parsed into BookTimeRequest, the same type that was sent as the body.
    */
   @POST("time/createbooktime")
   Object createBookTime(@Body BookTimeRequest bookTimeRequest, Continuation<? super ResponseWrapper<BookTimeRequest>> continuation);

   /**
    * Searches inside book content and pages through BookContent items, not BookResponse.
    */
   @GET("book/getbooksincludecontent")
   Object getBooksIncludeContent(@Query("query") String query, @Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookContent>>> continuation);

   @GET("book/booksopened")
   Object getOpenedBooks(@Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   @GET("book/getauthorbooksbyid")
   Object getAuthorBooks(@Query("authorId") int authorId, @Query("skip") int skip, @Query("take") int take, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * The BookGoal endpoints return retrofit2.Response instead of ResponseWrapper. The suspend call
    * therefore resolves even on a non-2xx status instead of throwing HttpException, and the caller
    * must check isSuccessful() before reading body().
    */
   @POST("BookGoal/DeleteBookGoal")
   Object deleteBookGoal(@Query("id") String id, Continuation<? super Response<CreateBookGoalResponse>> continuation);

   @POST("book/updatebookfinishstatus")
   Object updateBookFinishStatus(@Query("bookId") int bookId, @Query("isFinished") boolean isFinished, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Here bookId is a String, while most endpoints take an int. Both end up as the same text in
    * the URL.
    */
   @POST("book/createkyorderbook")
   Object createKyOrderBook(@Query("bookId") String bookId, Continuation<? super ResponseWrapper<Boolean>> continuation);

   @GET("book/getbooksbylist")
   Object getBooksByList(@Query("listId") String listId, @Query("skip") int skip, @Query("query") int query, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * Takes no arguments and returns a Response, so an HTTP error appears in the result instead of
    * as an exception.
    */
   @GET("BookGoal/GetAllBookGoals")
   Object getAllBookGoals(Continuation<? super Response<GetAllBookGoalsResponse>> continuation);

   /**
    * Returns the created highlight as a HighlightResponse, not just a success flag.
    */
   @POST("highlight/createhighlight")
   Object createHighlight(@Body HighlightRequest highlightRequest, Continuation<? super ResponseWrapper<HighlightResponse>> continuation);

   /**
    * Fetches a single book with its related data in one call, keyed by a String bookId.
    */
   @GET("book/getbookwithalldata")
   Object getBookWithAllData(@Query("bookId") String bookId, Continuation<? super ResponseWrapper<BookWithAllDataResponse>> continuation);

   /**
    * Create and updateBookGoal send the same CreateBookGoalRequest body type and read the same
    * response type.
    */
   @POST("BookGoal/CreateBookGoal")
   Object createBookGoal(@Body CreateBookGoalRequest createBookGoalRequest, Continuation<? super Response<CreateBookGoalResponse>> continuation);

   /**
    * getOrderBooks below is declared with this same path and parameters.
    */
   @GET("book/getkyorderbooks")
   Object getKyOrderBooks(@Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * The leading slash makes Retrofit resolve this path against the host root and drop any path
    * segments of the base URL. Every other path here is relative. The reply shares GetSyncResponse
    * with getSync.
    */
   @GET("/version/book/GetMostReadbooks")
   Object getMostReadBooks(Continuation<? super ResponseWrapper<GetSyncResponse>> continuation);

   @GET("finance/paymentinformation")
   Object getPaymentInformation(Continuation<? super ResponseWrapper<PaymentInformationResponse>> continuation);

   /**
    * The payload is converted to Object, so no typed login model comes out of this call. signUp
    * does the same.
    */
   @POST("auth/login")
   Object login(@Body LoginRequest loginRequest, Continuation<? super ResponseWrapper<Object>> continuation);

   @GET("book/getcustomlistdata")
   Object getCustomListData(@Query("customId") int customId, @Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * Also sent as query parameters: a null query is omitted, while color and order always appear.
    */
   @GET("highlight/gethighlightspaging")
   Object getHighlightsPaging(@Query("bookId") int bookId, @Query("skip") int skip, @Query("take") int take, @Query("query") String query, @Query("color") int color, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<HighlightResponse>>> continuation);

   /**
    * The double goes through String.valueOf. So 0.25 becomes pagePosition=0.25, and values below
    * 0.001 switch to exponent form, for example 1.0E-4.
    */
   @POST("book/updatepageposition")
   Object updateBookPagePosition(@Query("bookId") int bookId, @Query("pagePosition") double pagePosition, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Sends one PurchaseRequest as the body. restorePurchases sends a whole list of them.
    */
   @POST("finance/subscribe")
   Object subscribe(@Body PurchaseRequest purchaseRequest, Continuation<? super ResponseWrapper<Boolean>> continuation);

   @GET("Book/bookrelatedinfo")
   Object getBookRelatedInfo(@Query("bookId") int bookId, @Query("authorId") int authorId, Continuation<? super ResponseWrapper<List<BooksRelatedInfoResponseModel>>> continuation);

   /**
    * Renames or edits a favorite list using only query values. Retrofit URL-encodes name.
    */
   @POST("book/updatefavoritelists")
   Object updateFavoriteLists(@Query("id") int id, @Query("name") String name, Continuation<? super ResponseWrapper<FavoriteResponse>> continuation);

   /**
    * The reply is typed SyncResponse, unlike getSync, which returns GetSyncResponse.
    */
   @POST("sync/sync")
   Object sync(@Body SyncRequest syncRequest, Continuation<? super ResponseWrapper<SyncResponse>> continuation);

   @Streaming
   @GET("book/downloadbook")
   Object downloadBook(@Query("deviceId") String deviceId, @Query("userId") String userId, @Query("id") String id, @Query("hash") String hash, @Query("t") boolean t, Continuation<? super ResponseBody> continuation);

   /**
    * Keyed by kyProductId rather than bookId, and returns a wrapped Float.
    */
   @GET("book/getbookrate")
   Object getBookRate(@Query("kyProductId") int kyProductId, Continuation<? super ResponseWrapper<Float>> continuation);

   @GET("book/getcustomlists")
   Object getCustomLists(Continuation<? super ResponseWrapper<List<CustomListResponse>>> continuation);

   @GET("book/getbookfavoritelists")
   Object getBookFavoriteLists(Continuation<? super ResponseWrapper<List<BookFavoriteListResponse>>> continuation);

   /**
    * The status change travels in an UpdateKyOrderStatusRequest body, unlike the other update
    * calls, which use query flags.
    */
   @POST("book/updatekyorderbookstatus")
   Object updateKyOrderBookStatus(@Body UpdateKyOrderStatusRequest updateKyOrderStatusRequest, Continuation<? super ResponseWrapper<Boolean>> continuation);

   @GET("book/booksfinished")
   Object getFinishedBooks(@Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * The whole list is serialized as one array body. For example, ids 3, 8 and 15 produce a
    * three-element array, and an empty list still sends an empty array.
    */
   @POST("book/updateexistbooks")
   Object updateExistBooks(@Body List<Integer> list, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Returns the created bookmark as a BookmarkResponse.
    */
   @POST("bookmark/createbookmark")
   Object createBookmark(@Body BookmarkRequest bookmarkRequest, Continuation<? super ResponseWrapper<BookmarkResponse>> continuation);

   /**
    * Sends every PurchaseRequest in a single request body.
    */
   @POST("finance/restore")
   Object restorePurchases(@Body List<PurchaseRequest> list, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * The profile reply is typed as a list of PaymentResponse.
    */
   @GET("auth/profile")
   Object getProfile(Continuation<? super ResponseWrapper<List<PaymentResponse>>> continuation);

   @GET("book/getbookspopular")
   Object getPopularBooks(Continuation<? super ResponseWrapper<List<BookResponse>>> continuation);

   /**
    * No ResponseWrapper here: the response body itself is converted to Boolean. A non-2xx status
    * makes the suspend call throw.
    */
   @POST("auth/forgotpassword")
   Object forgotPassword(@Query("email") String email, Continuation<? super Boolean> continuation);

   @GET("highlight/gethighlightswithoutnote")
   Object getHighlightsWithoutNote(@Query("bookId") int bookId, @Query("skip") int skip, @Query("take") int take, @Query("query") String query, @Query("color") int color, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<HighlightResponse>>> continuation);

   /**
    * The new list's name goes into the query string URL-encoded. The created list comes back as a
    * FavoriteResponse.
    */
   @POST("book/createfavoritelist")
   Object createFavoriteList(@Query("name") String name, Continuation<? super ResponseWrapper<FavoriteResponse>> continuation);

   @GET("book/getbook")
   Object getBook(@Query("bookId") String bookId, Continuation<? super ResponseWrapper<BookResponse>> continuation);

   /**
    * Returns all bookmarks of one chapter without paging.
    */
   @GET("bookmark/getbookmarksbychapterindex")
   Object getBookmarksByChapterIndex(@Query("bookId") int bookId, @Query("chapterIndex") int chapterIndex, Continuation<? super ResponseWrapper<List<BookmarkResponse>>> continuation);

   @POST("auth/signup")
   Object signUp(@Body SignUpRequest signUpRequest, Continuation<? super ResponseWrapper<Object>> continuation);

   @GET("search/searchpopular")
   Object searchPopular(Continuation<? super ResponseWrapper<List<PopularSearchResponse>>> continuation);

   @POST("BookGoal/UpdateBookGoal")
   Object updateBookGoal(@Body CreateBookGoalRequest createBookGoalRequest, Continuation<? super Response<CreateBookGoalResponse>> continuation);

   /**
    * closeDate is passed through as given, with no date formatting in this call. id selects which
    * time record is closed.
    */
   @POST("time/updatebooktime")
   Object updateBookTime(@Query("id") int id, @Query("closeDate") String closeDate, Continuation<? super ResponseWrapper<BookTimeRequest>> continuation);

   @POST("sync/getsync")
   Object getSync(@Body GetSyncRequest getSyncRequest, Continuation<? super ResponseWrapper<GetSyncResponse>> continuation);

   /**
    * Returns a Call instead of suspending, so nothing is sent until execute(), which blocks the
    * calling thread, or enqueue() with a callback. A Call runs once, and clone() gives a fresh
    * one. getHighlights below sends the same request.
    */
   @GET("highlight/gethighlightsbychapterindex")
   Call<ResponseWrapper<List<HighlightResponse>>> getHighlightsByChapterIndex(@Query("bookId") int bookId, @Query("chapterIndex") int chapterIndex);

   /**
    * Returns a VersionConfig wrapped like the other replies.
    */
   @GET("auth/checkversion")
   Object checkVersion(Continuation<? super ResponseWrapper<VersionConfig>> continuation);

   @POST("book/updatebookopenstatus")
   Object updateBookOpenStatus(@Query("bookId") int bookId, @Query("isOpen") boolean isOpen, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * The whole highlight is sent as the body, and the reply is only a wrapped Boolean.
    */
   @POST("highlight/updatehighlight")
   Object updateHighlight(@Body HighlightRequest highlightRequest, Continuation<? super ResponseWrapper<Boolean>> continuation);

   @GET("book/getfavoritelists")
   Object getFavoriteLists(Continuation<? super ResponseWrapper<List<FavoriteResponse>>> continuation);

   /**
    * Deletes by the list id passed in the query string.
    */
   @POST("book/deletefavoritelist")
   Object deleteFavoriteList(@Query("id") int id, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * Has the same paging shape as the category and author lists: an id, then skip, take and order.
    */
   @GET("book/getpublisherbooks")
   Object getPublisherBooks(@Query("publisherId") int publisherId, @Query("skip") int skip, @Query("take") int take, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /**
    * getStores below sends this identical request.
    */
   @GET("book/homeblocknew")
   Object getHomeBlocks(Continuation<? super ResponseWrapper<List<HomeBlock>>> continuation);

   /**
    * Same query-string pattern as the highlight pages but without color. A null query is left out.
    */
   @GET("bookmark/getbookmarkspaging")
   Object getBookmarksPaging(@Query("bookId") int bookId, @Query("skip") int skip, @Query("take") int take, @Query("query") String query, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<BookmarkResponse>>> continuation);

   /**
    * The bookmark id travels in the query string of a POST.
    */
   @POST("bookmark/deletebookmark")
   Object deleteBookmark(@Query("id") int id, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /**
    * The message text is URL-encoded into the query string rather than sent as a body.
    */
   @POST("settings/contact")
   Object sendContact(@Query("message") String message, Continuation<? super ResponseWrapper<Boolean>> continuation);

   /*
    * The names below are the ones callers use for endpoints declared above under other names.
    */

   /** book/homeblocknew: the explore page's blocks (BookRepository.getStores). */
   @GET("book/homeblocknew")
   Object getStores(Continuation<? super ResponseWrapper<List<HomeBlock>>> continuation);

   /** An author's books, paged like the category and publisher lists (ProductPageSource type 0). */
   @GET("book/getauthorbooksbyid")
   Object getBooks(@Query("authorId") int authorId, @Query("skip") int skip, @Query("take") int take, @Query("order") int order, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /** The KY order books, paged (ProductPagingSource). */
   @GET("book/getkyorderbooks")
   Object getOrderBooks(@Query("skip") int skip, @Query("take") int take, Continuation<? super ResponseWrapper<PaginationWrapper<BookResponse>>> continuation);

   /** A chapter's highlights as a blocking Call, for the reader's highlight callback. */
   @GET("highlight/gethighlightsbychapterindex")
   Call<ResponseWrapper<List<HighlightResponse>>> getHighlights(@Query("bookId") int bookId, @Query("chapterIndex") int chapterIndex);

   /** The book's encrypted EPUB, streamed (DownloadWorker). */
   @Streaming
   @GET("book/downloadbook")
   Object getEpub(@Query("deviceId") String deviceId, @Query("userId") String userId, @Query("id") String id, @Query("hash") String hash, @Query("t") boolean t, Continuation<? super ResponseBody> continuation);
}
