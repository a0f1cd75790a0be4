/*
 * A TimerTask whose run does not depend on the tag, because the switch has only a default branch.
 * For any tag, it casts payload to a3_2, passes the status from its c() to l, with h3_2.OK
 * standing in for null and a null second argument, then sets o to false.
 */
package app.reader;

import io.sentry.a3_2;
import io.sentry.h3_2;

import java.util.TimerTask;

/**
 * The Sentry kind of the merged TaggedTimerTask (any tag but 0: a Sentry transaction's idle timeout
 * finishing it). Sentry's own code holds it and nothing in the app creates it; it stays out of the
 * build. TaggedTimerTask keeps the audio clip timer (tag 0).
 */
final class TaggedTimerTaskLibraryKinds extends TimerTask {

    public final int    tag;      // which branch of run() runs
    public final Object payload;  // object the chosen branch works on

    TaggedTimerTaskLibraryKinds(int tag, Object payload) {
        this.tag     = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (tag) {
            default -> {
                // A payload that is not an a3_2 throws ClassCastException on the timer's thread.
                a3_2 target = (a3_2) payload;
                h3_2 status = target.c();
                // A null status is reported as OK; the flag is then cleared.
                target.l(status == null ? h3_2.OK : status, null);
                target.o.set(false);
            }
        }
    }
}
