/*
 * Hosts the tabbed main screen. onCreate inflates the binding and puts the toolbar and bottom bar
 * under one NavController, with the four tab roots as top-level destinations. It then connects
 * billing and runs a startup collector and a state collector while the activity is started. On a
 * first creation only, a bookId2 extra with t equal to 1 opens that book's detail page.
 * versionDialog is created here and dismissed in onDestroy.
 */
package com.alrevik.ekitapyurdu.ui.main

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.bridge.HiltActivityBase
import app.goal.ui.AppInitializer
import app.main.flow.MainActivityStartupCollector
import app.main.flow.MainActivityStateCollector
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.databinding.ActivityMainBinding
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import util.BillingManager

/**
 * The main screen: the bottom tabs (explore, search, book shelf, settings) over the navigation
 * host of xml/bottom_nav_graph. Started by the splash screen (extras fromSplash, bookId2 and t),
 * after login and logout, and by a book notification's deep link.
 */
@AndroidEntryPoint
class MainActivity : HiltActivityBase(1) {

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    val viewModel: MainActivityViewModel by viewModels()
    var versionDialog: Dialog? = null
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The cast needs nav_host_fragment to be a NavHostFragment, and the fragment exists only
        // after setContentView.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The tabs' first screens are top level: no up arrow there.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.exploreFragment, R.id.searchFragment, R.id.bookShelfFragment, R.id.settingsFragment)
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNavigation.setupWithNavController(navController)
        // Reselecting a tab pops back to the start of that tab's graph.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            val tabGraph = navController.graph.findNode(item.itemId) as NavGraph
            navController.popBackStack(tabGraph.startDestinationId, false)
        }

        versionDialog = AppInitializer.createLoadingDialog(this)
        BillingManager.connect(this, viewModel)
        // Both collectors run side by side; they start each time the activity starts and are
        // cancelled when it stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { MainActivityStartupCollector(this@MainActivity).run() }
                launch { MainActivityStateCollector(this@MainActivity).run() }
            }
        }

        // A book from a notification or a "bookdetail" link (t = 1) opens on its detail page once the
        // screen is on show, as a tap in explore opens it: the page's favourite answer needs the app bar's menu.
        if (savedInstanceState == null) {
            // This runs only on first creation, because after recreation the back stack is
            // restored and navigating again would stack a second detail page.
            val bookId2 = intent.getStringExtra("bookId2")
            // t defaults to 1, so a missing t counts as a detail link. For example, t = 2 or an
            // empty bookId2 opens nothing.
            if (!bookId2.isNullOrEmpty() && intent.getIntExtra("t", 1) == 1) {
                binding.root.post { navigateToBookDetail(bookId2) }
            }
        }
    }

    fun navigateToBookDetail(bookId2: String) {
        navController.navigate(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to bookId2))
    }

    /**
     * At a tab's root, navigateUp returns false, so the call falls back to the activity's own
     * handling.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    override fun onDestroy() {
        versionDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** Index of the tab the screen opens on (explore). */
        const val initialTab: Int = 0
    }
}
