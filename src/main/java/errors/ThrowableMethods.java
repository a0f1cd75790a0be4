/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, in a static initializer. The
 * method is published as ADD_SUPPRESSED_METHOD, or as null when the platform's Throwable has no
 * such method. The initializer also scans the same method array for a method named getSuppressed.
 */
package errors;

import java.lang.reflect.Method;

import runtime.Intrinsics;

public abstract class ThrowableMethods {
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        Method method;
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.o("throwableMethods", throwableMethods);
        int length = throwableMethods.length;
        int suppressedIndex = 0;
        int index = 0;
        while (true) {
            // Reaching the end without a match leaves the field null, which ThrowableSuppressor
            // checks before invoking.
            if (index >= length) {
                method = null;
                break;
            }
            method = throwableMethods[index];
            if (Intrinsics.e(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.o("it.parameterTypes", parameterTypes);
                // Only a one-parameter overload taking exactly Throwable qualifies; other arities
                // compare null and are skipped.
                if (Intrinsics.e(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            index++;
        }
        ADD_SUPPRESSED_METHOD = method;
        // the result of the getSuppressed lookup is not used
        for (Method candidate: throwableMethods) {
            if (Intrinsics.e(candidate.getName(), "getSuppressed")) {
                break;
            } else {
                suppressedIndex++;
            }
        }
    }
}
