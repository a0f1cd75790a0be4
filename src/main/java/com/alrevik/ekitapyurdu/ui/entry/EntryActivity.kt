/*
 * onCreate inflates the layout only after super.onCreate, so the base class has finished its own
 * setup before the navigation host in activity_entry creates the first screen.
 */
package com.alrevik.ekitapyurdu.ui.entry

import android.os.Bundle
import app.bridge.HiltActivityBase
import com.alrevik.ekitapyurdu.R

/**
 * Login, sign-up and forgotten password: the navigation host of xml/entry_nav_graph. Started
 * without extras from settings, the bookshelf and book detail.
 */
class EntryActivity : HiltActivityBase(3) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
    }
}
