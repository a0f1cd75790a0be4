/*
 * Pushes a boolean state change to every ConfigFetchController held in
 * ApplicationEntryPoint.instances by calling applyEnabled on each one.
 */
package app.remoteconfig;

import app.state.StateChangeListener;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigUpdateDispatcher implements StateChangeListener {

    public static final AtomicReference listenerRef = new AtomicReference<>();

    @Override
    public final void onChanged(boolean state) {
        Random random = ApplicationEntryPoint.random;
        // The loop holds the ApplicationEntryPoint class lock, so code that also locks on that
        // class cannot change the instances map mid-iteration.
        synchronized(ApplicationEntryPoint.class) {
            Iterator iter = ApplicationEntryPoint.instances.values().iterator();
            while(true) {
                if(iter.hasNext()) {
                    ConfigFetchController controller = (ConfigFetchController) iter.next();
                    controller.applyEnabled(state);
                    continue;
                }

                break;
            }
        }
    }
}
