/*
 * Reports whether the device is online through onConnectivityChange, once at construction and then
 * through NetworkAvailabilityCallback. The monitor observes the owner's lifecycle, so onStart
 * registers the single callback object and onStop unregisters it.
 */
package com.alrevik.ekitapyurdu

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bridge.NetworkAvailabilityCallback

class ConnectivityMonitor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    @JvmField
    val onConnectivityChange: (Boolean) -> Unit
) : DefaultLifecycleObserver {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = NetworkAvailabilityCallback(this)

    init {
        lifecycleOwner.lifecycle.addObserver(this)

        // On API 23 and later this checks the active network for the INTERNET capability; older
        // releases use activeNetworkInfo. With no active network the result is false.
        val isConnected = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            else -> connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
        onConnectivityChange.invoke(isConnected)
        // This first clears any earlier registration of the same callback object, and the
        // exception thrown when nothing was registered is ignored.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
        }
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val builder = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(builder, networkCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This unregisters the same object that onStart registered, so no changes are reported
        // while the owner is stopped.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
