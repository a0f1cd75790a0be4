/*
 * Shows one book's details and turns them into read, download, favorite and menu actions.
 * onViewCreated binds the view, builds the menu and subscribes the view-model LiveData, coroutine
 * collectors and click handlers. onResume asks the view model for the book detail, and
 * setUiFromResult applies a result by filling the views, choosing the read button label and
 * calling updateMenuItems. The fields binding, book, workId, downloadState and the menu items are
 * shared among these methods. onDestroyView nulls the binding, so any later `binding?.` call does
 * nothing. downloadBook queues a WorkManager request, stores a worker record through the view
 * model and then observes the work by workId.
 */
package com.alrevik.ekitapyurdu.ui.main.book_detail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DispatchingLambda as r1_2
import androidx.lifecycle.s_2
import androidx.navigation.fragment.navArgs
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import book.BookStorage
import app.bookdetail.BookDetailObserver2 as BookDetailCallback
import app.bookdetail.BookDetailClickAction
import app.bookdetail.BookDetailClickListener
import app.bookdetail.BookDetailDialogAction
import app.bookdetail.BookDetailFragmentArgs
import app.bookdetail.BookDetailObserver
import app.bookdetail.FavoritesAdapter as BookListsAdapter
import app.bookdetail.RelatedCategoriesAdapter
import app.bookdetail.UiStateObserver
import bookdetail.collectDetailEvents
import bookdetail.collectDetailFlows
import bookdetail.collectDetailResults
import bookdetail.collectDetailState
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.data.model.Worker
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel
import com.alrevik.ekitapyurdu.worker.DownloadWorker
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BookDetailBinding
import extensions.setOnSingleClickListener
import extensions.setupMenu
import app.extensions.fromUrl
import app.store.AppStore as StoreUtils
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, so `viewModels()` can create the Hilt-built BookDetailViewModel.
 */
@AndroidEntryPoint
class BookDetailFragment : Hilt_BookDetailFragment(0) {


    /**
     * Navigation arguments. bookId2 keys the epub path, the BookStorage lookups, the detail and
     * status requests and the download input.
     */
    val args: BookDetailFragmentArgs by navArgs()

    /**
     * Numeric id passed to setFavorite and put into the download input as BOOK_ID, separate from
     * args.bookId2.
     */
    @JvmField var bookId: Int = 0
    /**
     * Id of the last download request this fragment queued. downloadBook uses it to cancel, and
     * observeDownloadWork uses it to observe; while it is null, both skip their work.
     */
    @JvmField var workId: UUID? = null
    /**
     * Last known state of the download work. downloadBook uses it to cancel, ignore or start; null
     * counts as "start".
     */
    @JvmField var downloadState: WorkInfo.State? = null
    /**
     * Used by onReadClick for storage state 0: read_mode is put as true only when this is 0, and
     * the value is copied into reader.ReaderSession.bookId.
     */
    @JvmField var readMode: Int = 0
    /**
     * When true, downloadBook shows the limit dialog instead of queuing work.
     */
    var downloadLimitReached: Boolean = false
    val viewModel by viewModels<BookDetailViewModel>()
    /**
     * Set in onViewCreated; observeDownloadWork and the cancel path in downloadBook need it
     * assigned first.
     */
    lateinit var workManager: WorkManager

    /**
     * Attached to the related-info recycler in onViewCreated and nulled in onDestroyView.
     */
    @JvmField var relatedBooksAdapter: RelatedCategoriesAdapter? = RelatedCategoriesAdapter()
    val secondAdapter = RelatedCategoriesAdapter()
    /**
     * Kind 0 of this callback receives the delete dialog's answer (see deleteCallback).
     */
    val bookDetailCallback = BookDetailCallback(this, 0)
    /**
     * Enabled only for signed-in users (updateMenuItems); setActionsClickable toggles its
     * clickability.
     */
    @JvmField var favoriteCheckBox: CheckBox? = null
    /**
     * Loading dialog built in onViewCreated and dropped with the view.
     */
    @JvmField var progressDialog: Dialog? = null
    @JvmField var binding: BookDetailBinding? = null
    /**
     * The loaded book; downloadBook reads its bookUrl and title for the work input, so both are
     * null until it is set.
     */
    @JvmField var book: BookResponse? = null
    /**
     * Menu item references stay null until the menu is created; each setter below does nothing
     * while its item is null.
     */
    var bookTagMenuItem: MenuItem? = null
    var addFavoriteMenuItem: MenuItem? = null
    var contentsMenuItem: MenuItem? = null
    var deleteBookMenuItem: MenuItem? = null
    var downloadBookMenuItem: MenuItem? = null
    @JvmField var isReadMenuItem: MenuItem? = null
    var listsMenuItem: MenuItem? = null
    var shareMenuItem: MenuItem? = null
    var detailAdapter: BookListsAdapter? = null
    /** The lists dialog's adapter, read by its done button. */
    val favoriteListAdapter get() = detailAdapter
    var analytics: FirebaseAnalytics? = null
    /** The delete dialog answers into kind 0 of the menu callback (reload when true). */
    val deleteCallback get() = bookDetailCallback

    /**
     * Entry point for callers outside the class; same as downloadBook.
     */
    fun startDownload() = downloadBook()

    /** Data arrived (or failed): the postponed enter transition may run. */
    fun finishLoading() = startPostponedEnterTransition()

    /**
     * Forwards to the companion version with this fragment.
     */
    fun setActionsClickable(clickable: Boolean) = setActionsClickable(this, clickable)

    /**
     * Read button states. trackReadClick passes the literals 1 to 4, which match BUY, READ_AGAIN,
     * KEEP_READING and CONTINUE_READING.
     */
    companion object {
        const val DEFAULT_STATE = 0
        private const val BUY = 1
        private const val READ_AGAIN = 2
        private const val KEEP_READING = 3
        private const val CONTINUE_READING = 4
        private const val READ_FROM_SUBCRIPTION = 5
        private const val FREE_TRIAL = 6
        
        // The tint is reset to the primary color first, so only READ_FROM_SUBCRIPTION and
        // FREE_TRIAL end up blue. Any other state, DEFAULT_STATE included, changes only the tint
        // and leaves the text as it was.
        fun setReadButtonState(bookDetailFragment: BookDetailFragment, state: Int) {

            bookDetailFragment.binding?.detailBtnRead?.
                    setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(bookDetailFragment.requireContext(), R.color.colorPrimaryEntry)))
            when (state) {
                BUY -> {
                   bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.start_read)
                }
                READ_AGAIN -> {
                   bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.read_again)
                }
                KEEP_READING -> {
                  bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.continue_read)
                }
                CONTINUE_READING -> {
                  bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.continue_read)
                }
                READ_FROM_SUBCRIPTION -> {
                    bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.subscribe_and_start_read)
                    bookDetailFragment.binding?.detailBtnRead?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(bookDetailFragment.requireContext(), R.color.colorBlueFreeTrial)))
                }

                FREE_TRIAL -> {
                    bookDetailFragment.binding?.detailBtnRead?.text = bookDetailFragment.getString(R.string.start_free_trial)
                    bookDetailFragment.binding?.detailBtnRead?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(bookDetailFragment.requireContext(),
                        R.color.colorBlueFreeTrial)))

                }
            }
        }


        // Chooses the read button state from isFinished and pagePosition, which is scaled by 100
        // into a percent, then logs the matching analytics event. Unfinished at 0.5% gives BUY,
        // "start_reading_click". Finished at 0.5% or 99.5% gives READ_AGAIN. Finished at 40% gives
        // KEEP_READING. Unfinished at 99.5% gives READ_AGAIN. Unfinished at 40% gives
        // CONTINUE_READING. Despite the name, this runs whenever setUiFromResult picks a trackable
        // state, not only on a click.
        fun trackReadClick(response: BookResponse, bookDetailFragment: BookDetailFragment) {
            var event: String
            if(response.isFinished.not().
                    and (response.pagePosition.times(100) < 1.0)) {
                // Not finished and under 1%: the user has not really started.
                setReadButtonState(
                    bookDetailFragment,
                    1
                )
                event = "start_reading_click"
            }else
                if(response.isFinished
                    && (response.pagePosition.times(100) > 99
                    || response.pagePosition.times(100) < 1.0)){
                setReadButtonState(bookDetailFragment, 2)
                event = "start_reading_again_click"

            }
                else if (response.isFinished
                        && response.pagePosition.times(100) >= 1
                        && response.pagePosition.times(100) <= 99
            ){
                setReadButtonState(bookDetailFragment, 3)
                event = "keep_reading_click"

            }
            else if (response.isFinished.not()
                        && response.pagePosition.times(100) > 99
                    ){
                setReadButtonState(bookDetailFragment, 2)
                event = "start_reading_again_click"
            }else if (response.isFinished.not()
                        && response.pagePosition.times(100) >= 1
                        && response.pagePosition.times(100) <= 99
                ){
                setReadButtonState(bookDetailFragment, 4)
                event = "keep_reading_click"
            }else{
                setReadButtonState(
                    bookDetailFragment,
                    1
                )
                event = "start_reading_click"
            }

            // The event bundle carries the stored user id and mail; logging is skipped while
            // analytics is still null.
            val givenName = StoreUtils.getUserId()
            val eMail =  StoreUtils.getUserMail()
            val bundle = Bundle()
            bundle.putString("UserId", givenName)
            bundle.putString("Mail", eMail)

            bookDetailFragment?.analytics?.logEvent(event,bundle)
        }




        // Opens the reader for the book, unless a non-premium user has an unapproved, non-free
        // KY-order book. In that case it shows the approval dialog instead and returns early.
        @JvmStatic fun onReadClick(response: BookResponse, bookDetailFragment: BookDetailFragment) {

            if(!GoalCacheState.isPremium){
                response.let {
                    // `!= true` treats a null approval the same as false.
                    if(it.isInKyOrder && response.isKyOrderApproved != true && !response.isFree){
                        val view= LayoutInflater.from(bookDetailFragment.requireContext()).inflate(R.layout.layout_ky_order_approve,null,false)
                        val approveButton = view.findViewById<MaterialButton>(R.id.btn_ky_order_confirm)
                        val deniedButton = view.findViewById<MaterialButton>(R.id.btn_ky_order_denied)
                        val giftImage : ImageView = view.findViewById(R.id.image_gift_boxes)
                        val kyImage : ImageView = view.findViewById(R.id.image_ky)
                        val buttons = view.findViewById<LinearLayout>(R.id.layout_ky_order_buttons)
                        val info = view.findViewById<LinearLayout>(R.id.layout_ky_order_info)
                        val infoText : TextView = view.findViewById(R.id.text_approve_info)

                        // Full-screen and non-cancelable, so the user can leave only through the
                        // approve or deny button.
                        val dialog = Dialog(
                            bookDetailFragment.requireContext(),
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen
                        )

                        val infoStr = bookDetailFragment.getString(R.string.ky_order_approve_info)

                        // Index of the placeholder in the raw template. After replacement it is
                        // where the title starts, provided no text before it changes length, and
                        // the bold span then covers exactly title.length characters.
                        val boldStart: Int = infoStr.indexOf("{bookName}")

                        val infoStrSpannable = bookDetailFragment.getString(R.string.ky_order_approve_info).
                        replace("{bookName}", response.title).
                        replace("{day}", response.expirationDay.toString())
                        val sb = SpannableStringBuilder(infoStrSpannable)
                        val bss = StyleSpan(Typeface.BOLD) // Span to make text bold
                        sb.setSpan(bss, boldStart, boldStart + response.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        infoText.text = sb

                        dialog.setContentView(view)
                        dialog.setCancelable(false)

                        Glide.with(giftImage.context)
                            .load(R.drawable.ky_order_gift)
                            .into(giftImage)

                        Glide.with(kyImage.context)
                            .load(R.drawable.alrevik_logo)
                            .into(kyImage)

                        dialog.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
                        // Both buttons get the same action class: kind 0 approves and kind 1
                        // denies, each with the dialog so it can be dismissed.
                        approveButton.setOnSingleClickListener(BookDetailDialogAction(bookDetailFragment, response, dialog, 0))
                        deniedButton.setOnSingleClickListener(BookDetailDialogAction(bookDetailFragment, response, dialog, 1))
                        dialog.show()
                        return
                    }
                }
            }

            // Storage state decides the reader extras. For 1 and 2, download is false or true and
            // read_mode is true. For 0, only read_mode is put, following readMode. For any other
            // value, neither extra is put.
            val location = BookStorage.getState(response.id2)

            val intent = Intent(bookDetailFragment.requireContext(), ReaderActivity::class.java).apply {

                when (location) {
                    1 -> {
                        GoalCacheState.currentBookId = bookDetailFragment.args.bookId2
                        putExtra("download", false)
                        putExtra("read_mode", true)
                    }
                    2 -> {
                        GoalCacheState.currentBookId = bookDetailFragment.args.bookId2
                        putExtra("download", true)
                        putExtra("read_mode", true)
                    }
                    0 -> {
                        reader.ReaderSession.bookId = bookDetailFragment.readMode
                        GoalCacheState.currentBookId = bookDetailFragment.args.bookId2
                        putExtra("read_mode", bookDetailFragment.readMode == 0)
                    }
                }


            }
            intent.putExtra("fromMain", true)
            // Compares the button label, so this depends on setReadButtonState having set
            // READ_AGAIN text before the click.
            if(bookDetailFragment.binding?.detailBtnRead?.text == bookDetailFragment.getString(R.string.read_again)){
                intent.putExtra("isReadingAgain",true)

            }
            bookDetailFragment.startActivity(intent)
        }

        // Toggles only the checkbox and the add-favorite image and text; their enabled state is
        // left unchanged.
        fun setActionsClickable(bookDetailFragment: BookDetailFragment, clickable: Boolean) {
            bookDetailFragment.favoriteCheckBox?.isClickable = clickable
            bookDetailFragment.binding?.imageAddFavorite?.isClickable = clickable
            bookDetailFragment.binding?.textAddFavorite?.isClickable = clickable

        }

        // Fills the detail views from a response. Views are touched only while binding is
        // non-null.
        @JvmStatic fun setUiFromResult(response: BookResponse, bookDetailFragment: BookDetailFragment) {
            bookDetailFragment.binding?.apply {

                // The KY-order badge shows only for non-premium users; its text is set further
                // down under the same condition.
                detailBookFreeKyOrder.visibility = if (response.isInKyOrder && !GoalCacheState.isPremium) View.VISIBLE else View.GONE

                detailBookTitle.text = response.title

                val category = "${bookDetailFragment.getString(R.string.category)}: ${response.category}"
                detailBookCategory.text = category

                val publisher = "${bookDetailFragment.getString(R.string.publisher)}: ${response.publisher}"
                detailBookPublisher.text = publisher

                // Percent is truncated: pagePosition 0.456 gives progress 45 and the text "%45".
                detailBookReadPercentageProgress.progress = response.pagePosition.times(100.0).toInt()
                detailBookReadPercentageText.text = "%${response.pagePosition.times(100.0).toInt()}"
                detailBookFavoriteCount.text = response.favoriteCount.toString()
                detailBookPageCount.text = response.pageNumber.toString()

                val description = response.description
                // The description's HTML is reduced to plain text by toString, so markup styling
                // is dropped.
                val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

                } else {
                    Html.fromHtml(description).toString()
                }

                detailBookDescription.text = htmlText

                // Compilers with more than 4 authors gives the compiler label and the first
                // compiler's name. More than 2 authors gives the first two names plus the "more"
                // string appended right after the second, e.g. "A, B" + more. With 5 authors and
                // no compilers, the second branch applies.
                val authorText = when {
                    response.compilers.isNotEmpty() && response.authors.size > 4 -> {
                        val processedAuthorName = response.compilers.firstOrNull()?.name
                        "${bookDetailFragment.getString(R.string.compiler_shorten)}: $processedAuthorName"
                    }
                    response.authors.size > 2 -> {
                        response.authors.take(2).joinToString(", ", postfix = bookDetailFragment.getString(R.string.more)) { it.name.orEmpty() }
                    }
                    response.authors.size == 2 -> response.authors.take(2).joinToString(", ") { it.name.orEmpty() }
                    response.authors.size == 1 -> response.authors.first().name
                    else -> ""
                }

                detailBookAuthor.text = authorText



                if(response.isInKyOrder && !GoalCacheState.isPremium){
                    detailBookFreeKyOrder.text = bookDetailFragment.getString(R.string.free_for_days_book_detail).replace("{count}", response.expirationDay.toString())
                }
                var token: String = StoreUtils.getString("access_token")


                // An empty stored access token means a guest, who gets FREE_TRIAL. Premium users,
                // and non-premium users with a free or KY-order book, get the progress-based
                // state. Other signed-in users get READ_FROM_SUBCRIPTION.
                if(token.isNotEmpty()){

                    if(GoalCacheState.isPremium)
                        trackReadClick(response, bookDetailFragment)
                    else if (response.isFree.not() && response.isInKyOrder.not())
                        setReadButtonState(bookDetailFragment, READ_FROM_SUBCRIPTION)
                    else
                        trackReadClick(response, bookDetailFragment)
                }else
                    setReadButtonState(bookDetailFragment, FREE_TRIAL)



                token = StoreUtils.getString("access_token")

                // Guest status for the menu comes from the token being empty.
                bookDetailFragment.updateMenuItems(response, token.isEmpty())

                if (response.isFavorite) {
                    imageAddFavorite.setImageResource(R.drawable.ic_favorite)
                    // toggleFavorite reads this tag to decide which way to toggle.
                    imageAddFavorite.tag = "favorite"
                    textAddFavorite.text = bookDetailFragment.getString(R.string.remove_favorites)
                } else {
                    imageAddFavorite.setImageResource(R.drawable.ic_unfavorite)
                    imageAddFavorite.tag = null
                    textAddFavorite.text = bookDetailFragment.getString(R.string.add_favorites)
                }
                detailGroupInformation.visibility = View.VISIBLE
                // Below 1% (e.g. 0.004 gives 0) the progress bar and text are hidden. Nothing here
                // makes them visible again.
                if (response.pagePosition.times(
                            100.0
                        ).toInt() == 0
                ) {
                    detailBookReadPercentageText.visibility = View.GONE
                    detailBookReadPercentageProgress.visibility = View.GONE
                }

                // Locale.ENGLISH keeps lowercasing independent of the device locale; only "türkçe"
                // hides the language row.
                detailBookLanguage.visibility = if (response.language.lowercase(Locale.ENGLISH) == "türkçe") View.GONE else View.VISIBLE
                val language = "${bookDetailFragment.getString(R.string.language)}: ${response.language}"
                detailBookLanguage.text = language

            }
        }

    }

    /**
     * Runs only while the view is bound. Download is enabled for premium signed-in readers of a
     * read book, or for a read KY-order book whose order is approved. Favorite, contents and
     * is-read are enabled only for signed-in users.
     */
    fun updateMenuItems(response: BookResponse, isGuest: Boolean) {
        binding?.let {
            setDownloadMenuEnabled(
                (response.isRead && !isGuest && GoalCacheState.isPremium)
                        || (response.isRead && response.isInKyOrder && response.isKyOrderApproved == true))

            val isAuth = !isGuest
            favoriteCheckBox?.isEnabled = isAuth
            contentsMenuItem?.isEnabled = isAuth
            isReadMenuItem?.isEnabled = isAuth

            // State 0 is shown as downloaded: download icon and text switch, download is hidden
            // and delete is shown. Any other state does the opposite.
            when(BookStorage.getState(response.id2)) {

                0 -> {
                    val donwloadIcon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_downloaded)
                    binding?.imageDownload?.setImageDrawable(donwloadIcon)
                    val downloadedString = resources.getText(R.string.downloaded)
                    binding?.textDownload?.text = downloadedString
                    setDownloadMenuVisible(false)
                    setDeleteBookMenuVisible(true)

                }

                else -> {
                    setDownloadMenuVisible(true)
                    setDeleteBookMenuVisible(false)
                }
            }

            // Inside `binding?.let`, so the binding is non-null here.
            val isImage: ImageView = binding?.detailBookImage!!
            isImage.fromUrl(response.coverUrl)

            // The is-read item is checked when the book is finished; the checkbox follows
            // isFavorite.
            isReadMenuItem?.apply {
                isChecked = response.isFinished
                setIsReadMenuVisible(true)
            }
            favoriteCheckBox?.apply {
                isChecked = response.isFavorite
                setAddFavoriteMenuVisible(true)
            }
            setContentsMenuVisible(true)
            setListsMenuVisible(true)
            setShareMenuVisible(true)
            setBookTagMenuVisible(true)
        }
    }

    fun setDeleteBookMenuVisible(isVisible: Boolean) {
        deleteBookMenuItem?.isVisible =  isVisible
    }
    fun setBookTagMenuVisible(isVisible: Boolean) {
        bookTagMenuItem?.isVisible =  isVisible
    }

    fun setContentsMenuVisible(isVisible: Boolean) {
        contentsMenuItem?.isVisible = isVisible
    }

    fun setDownloadMenuEnabled(isVisible: Boolean) {
        downloadBookMenuItem?.isEnabled = isVisible
    }
    fun setDownloadMenuVisible(isVisible: Boolean) {
        downloadBookMenuItem?.isVisible = isVisible
    }

    fun setDownloadMenuTitle(title: String) {
        downloadBookMenuItem?.title = title
    }

    fun setAddFavoriteMenuVisible(isVisible: Boolean) {
        addFavoriteMenuItem?.isVisible = isVisible
    }

    fun setIsReadMenuVisible(isVisible: Boolean) {
        isReadMenuItem?.isVisible = isVisible
    }

    fun setListsMenuVisible(isVisible: Boolean) {
        listsMenuItem?.isVisible = isVisible
    }

    fun setShareMenuVisible(isVisible: Boolean) {
        shareMenuItem?.isVisible = isVisible
    }

    /**
     * Drops references to the view and its adapters so they are not kept after the view dies;
     * later binding-based calls then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog = null
        detailAdapter = null
        relatedBooksAdapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the detail each time the fragment resumes, for example after returning from
        // ReaderActivity, so progress and state are fresh.
        viewModel.getBookDetail(args.bookId2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The enter transition waits for data, but starts on its own after 400 ms if finishLoading
        // is not called first.
        postponeEnterTransition(400L, TimeUnit.MILLISECONDS)

        // Binds to the already inflated view; everything below uses this binding.
        binding = BookDetailBinding.bind(view)

        progressDialog = AppInitializer.createLoadingDialog(requireContext())
        workManager = WorkManager.getInstance(requireContext())
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // Menu callbacks are kinds 3 and 4 of the same callback class; the menu item fields are
        // null until the menu is built.
        setupMenu(R.menu.book_detail_menu, BookDetailCallback(this, 3), BookDetailCallback(this, 4))

        binding?.run {
            recyclerBookRelatedInfo.adapter = relatedBooksAdapter



            // The local epub path for this book; the view model checks whether that file exists.
            val path = GoalCacheState.cacheDirPath + "/" + args.bookId2 + ".epub"
            viewModel.checkBookFile(path)


            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and not duplicated when the view is created again.
            viewModel.authorLive.
                observe(
                    viewLifecycleOwner,
                    UiStateObserver(this, this@BookDetailFragment, 0)
                )

            viewModel.publisherLive.observe(viewLifecycleOwner, r1_2(this, 7, this@BookDetailFragment).let { Observer<Any?> { v -> it(v) } })

            viewModel.detailLive.observe(viewLifecycleOwner, BookDetailObserver(this@BookDetailFragment, 0))

            viewModel.priceLive.observe(viewLifecycleOwner, BookDetailObserver(this@BookDetailFragment, 1))

            viewModel.ratingLive.observe(viewLifecycleOwner, BookDetailObserver(this@BookDetailFragment, 2))

            viewModel.categoryLive.observe(viewLifecycleOwner, BookDetailCallback(this@BookDetailFragment, 2).let { Observer<Any?> { v -> it(v) } })

            // These three collectors run in the view's lifecycle scope and are cancelled with the
            // view.
            viewLifecycleOwner.lifecycleScope.launch { collectDetailState(this@BookDetailFragment, this@run) }
            viewLifecycleOwner.lifecycleScope.launch { collectDetailEvents(this@BookDetailFragment)
            }
            viewLifecycleOwner.lifecycleScope.launch { collectDetailResults(this@BookDetailFragment)
            }
            // This collector uses the view's scope, so it runs while the view is started and
            // ends with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {   collectDetailFlows(this@BookDetailFragment, this@run)
            }

            viewModel.reviewsLive.observe(viewLifecycleOwner, BookDetailCallback(this@BookDetailFragment, 1).let { Observer<Any?> { v -> it(v) } })

            // Read, cover, category and publisher share one action class and are told apart by
            // kind 0 to 3.
            detailBtnRead.setOnSingleClickListener(BookDetailClickAction(this@BookDetailFragment, 0))

            detailBookImage.setOnSingleClickListener(BookDetailClickAction(this@BookDetailFragment, 1))

            detailBookCategory.setOnSingleClickListener(BookDetailClickAction(this@BookDetailFragment, 2))

            detailBookPublisher.setOnSingleClickListener(BookDetailClickAction(this@BookDetailFragment, 3))

            detailBookAuthor.setOnSingleClickListener(s_2(this, 2, this@BookDetailFragment))

            // Download image and text, retry, and add-favorite image and text are kinds 0 to 4 of
            // one listener class.
            imageDownload.setOnClickListener(BookDetailClickListener(this@BookDetailFragment, 0))

            textDownload.setOnClickListener(BookDetailClickListener(this@BookDetailFragment, 1))

            btnRetryBookDetail.setOnClickListener(BookDetailClickListener(this@BookDetailFragment, 2))

            imageAddFavorite.setOnClickListener(BookDetailClickListener(this@BookDetailFragment, 3))

            textAddFavorite.setOnClickListener(BookDetailClickListener(this@BookDetailFragment, 4))
        }
    }

    /**
     * Requests the book's status (not the full detail) for args.bookId2.
     */
    fun loadBookDetails() {
        viewModel.getBookStatus(args.bookId2)
    }

    /**
     * Acts as a toggle on downloadState. Queued or running work is cancelled. Succeeded or failed
     * work is left alone. Any other state, null included, may start a new download.
     */
    fun downloadBook() {
        when (downloadState) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                workId?.let { workManager.cancelWorkById(it) }
            }

            WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED -> return

            else -> {
                // A download starts only when the stored state is not 0, which updateMenuItems
                // shows as already downloaded, and the kyOrderDownload flag is set.
                if(BookStorage.getState(args.bookId2) != 0 && GoalCacheState.kyOrderDownload){
                    if(downloadLimitReached) {
                        val context = this.requireContext()
                        val alertDialog = AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.download_process))
                            .setMessage(R.string.download_reached_limit)
                            .setPositiveButton(R.string.ok) { _, _ -> }
                            .create()
                        alertDialog.show()
                        return

                    }
                    // Check if downloading requires wifi and if network type is metered
                    val useWifi = StoreUtils.getBoolean("user_wifi_download")
                    if (useWifi) {
                        val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (connectivityManager.isActiveNetworkMetered) {
                            val context = this.requireContext()
                            val alertDialog = AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.download_process))
                                .setMessage(R.string.download_need_wifi)
                                .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
                                .create()
                            alertDialog.show()

                            return
                        }
                    }
                    val workManager = WorkManager.getInstance(requireContext())
                    // The worker receives the URL, title and both ids; URL and title are null if
                    // book has not been set.
                    val inputData = workDataOf(
                        "DOWNLOAD_URL" to book?.bookUrl,
                        "BOOK_NAME" to book?.title,
                        "BOOK_ID" to bookId,
                        "BOOK_ID2" to args.bookId2
                    )
                    // With the Wi-Fi preference on, the work waits for an unmetered network;
                    // otherwise any connection will do.
                    val requiredNetworkType =
                        if (useWifi) NetworkType.UNMETERED else NetworkType.CONNECTED
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(requiredNetworkType).build()
                    // Linear backoff: retries wait about 30 s, then 60 s, then 90 s, growing by 30
                    // s per attempt.
                    val geworkRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            30L,
                            TimeUnit.SECONDS
                        )
                        .build()
                    workId = geworkRequest.id
                    // One unique chain named DOWNLOAD_WORKER. A new request is appended after
                    // unfinished work, or replaces a chain that failed or was cancelled, so
                    // downloads run one after another.
                    workManager.enqueueUniqueWork(
                        "DOWNLOAD_WORKER",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        geworkRequest
                    );

                    // Records the request id with a 0 value and the book id through the view
                    // model.
                    val worker = com.alrevik.ekitapyurdu.data.model.Worker(
                        geworkRequest.id.toString(),
                        0L,
                        args.bookId2
                    )

                    viewModel.insertWorker(worker)

                    // Starts observing the request whose id was just stored in workId.
                    observeDownloadWork()

                }
            }
        }

    }

    fun toggleFavorite() {
        // The favorite state is read from the image tag, which setUiFromResult sets for favorites
        // and clears otherwise. Any other tag counts as "not favorite".
        val isFavorite = binding?.imageAddFavorite?.tag == "favorite"
        // Requests the opposite of the current favorite state, then logs an analytics event with
        // the user id, mail and book id.
        viewModel.setFavorite(bookId, !isFavorite)
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val givenName = StoreUtils.getUserId()
        val eMail =  StoreUtils.getUserMail()
        val bundle = Bundle()
        bundle.putString("UserId", givenName)
        bundle.putString("Mail", eMail)
        bundle.putString("BookId", args.bookId2)
        analytics.logEvent("page_login_change",bundle)


    }

    /**
     * Work updates go to kind 3 of BookDetailObserver for the view's lifetime. Nothing happens
     * before any download has been queued.
     */
    fun observeDownloadWork() {
        workId?.let { uuid ->
            workManager.getWorkInfoByIdLiveData(uuid).observe(viewLifecycleOwner, BookDetailObserver(this, 3))
        }
    }
}
