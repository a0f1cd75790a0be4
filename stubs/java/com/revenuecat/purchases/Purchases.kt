/*
 * Stand-in for RevenueCat's Purchases SDK (it needs Google Play Billing, which does not run
 * here): the members the app calls. It keeps the configured and logged-in user id and knows of
 * no purchase, so every user is unpaid.
 */
package com.revenuecat.purchases

import android.content.Context

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Purchases private constructor(var appUserID: String?) {

    fun logIn(newAppUserID: String) {
        // Only the id changes here, where the SDK also loads the user's entitlements.
        appUserID = newAppUserID
    }

    fun logOut() {
        appUserID = null
    }

    /**
     * Does nothing, where the SDK uploads the device's Play purchases.
     */
    fun syncPurchases() = Unit

    companion object {
        var logLevel = LogLevel.INFO

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID).also { instance = it }
    }
}
