/*
 * Tracks which networks are currently available and reduces them to one connectivity flag for a
 * ConnectivityMonitor. The platform calls onAvailable and onLost; each updates the list and then
 * invokes the monitor's onConnectivityChange with whether the list is non-empty. The loss of one
 * network therefore still reports true while another remains.
 */
package app.bridge;

import android.net.ConnectivityManager;
import android.net.Network;

import com.alrevik.ekitapyurdu.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;
    /**
     * Networks reported available and not yet lost; onAvailable keeps it free of duplicates.
     */
    public final ArrayList<Network> networks = new ArrayList<>();

    public NetworkAvailabilityCallback(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        yc.i_2.p("network", network);
        super.onAvailable(network);
        ArrayList<Network> networks = this.networks;
        // If the same network is reported twice, the list stays unchanged, but the flag is still
        // sent again below.
        boolean contains = false;
        Iterator<Network> iterator = networks.iterator();

        while (iterator.hasNext()) {
            Network next = iterator.next();
            if (yc.i_2.e(next, network)) {

                contains = true;

                break;
            }
        }

        if (!contains) {
            networks.add(network);
        }

        boolean hasNetworks = !networks.isEmpty();
        ConnectivityMonitor connectivityMonitor = this.monitor;
        // The flag is sent on every callback, even when it did not change, so the listener has to
        // accept repeated equal values.
        connectivityMonitor.onConnectivityChange.invoke(Boolean.valueOf(hasNetworks));
    }

    @Override
    public void onLost(Network network) {
        yc.i_2.p("network", network);
        super.onLost(network);
        ArrayList<Network> networks = this.networks;
        // Removes every entry equal to the lost network.
        kotlin.collections.CollectionsKt.removeAll(networks, (kotlin.jvm.functions.Function1) new androidx.fragment.app.k_2(13, network));
        // Example: with A and B tracked, losing A leaves B and reports true; losing B next empties
        // the list and reports false.
        boolean hasNetworks2 = !networks.isEmpty();
        ConnectivityMonitor connectivityMonitor2 = this.monitor;
        connectivityMonitor2.onConnectivityChange.invoke(Boolean.valueOf(hasNetworks2));
    }
}
