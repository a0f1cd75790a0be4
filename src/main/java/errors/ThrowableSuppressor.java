/*
 * Attaches one throwable to another as suppressed through the reflectively found addSuppressed,
 * and does nothing when that method was not found; it also supplies a DefaultStrategy.
 */
package errors;

import java.lang.reflect.Method;

import strategies.DefaultStrategy;
import strategies.Strategy;

import runtime.Intrinsics;

public class ThrowableSuppressor {
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Intrinsics.p("cause", cause);
            Intrinsics.p("exception", exception);
            Method method = ThrowableMethods.ADD_SUPPRESSED_METHOD;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including the invocation's own exceptions, escapes unchanged and
            // unwrapped; rethrow's return type only lets this line use throw.
            throw rethrow(thrown);
        }
    }

    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
