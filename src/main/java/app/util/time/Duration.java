/*
 * Stores a duration as one raw long that holds both the value and its unit. Two odd sentinels
 * stand for positive and negative infinity, and toMillis converts any raw value to milliseconds.
 */
package app.util.time;

import runtime.Intrinsics;

public abstract class Duration implements Comparable {
    public static final DurationCompanion Companion = new DurationCompanion();
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        int defaultSize = ThreadLocalHolder.DEFAULT_SIZE;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    // the lowest bit of the raw value tells the stored unit: 1 = milliseconds, 0 = nanoseconds
    public static final long toMillis(long rawValue) {
        boolean inMillis = (((int) rawValue) & 1) == 1;
        long negInfinite = NEG_INFINITE;
        long infinite = INFINITE;
        // For a finite value stored in milliseconds, the unit bit is simply shifted out. For
        // example, raw 2001 is odd, so the result is 2001 >> 1 = 1000 ms.
        if (inMillis && rawValue != infinite && rawValue != negInfinite) {
            return rawValue >> 1;
        }
        DurationUnit unit = DurationUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter("unit", unit);
        // Both sentinels are odd, so they reach this point and are clamped to Long.MAX_VALUE and
        // Long.MIN_VALUE.
        if (rawValue == infinite) {
            return Long.MAX_VALUE;
        }
        if (rawValue == negInfinite) {
            return Long.MIN_VALUE;
        }
        DurationUnit sourceUnit = inMillis ? unit : DurationUnit.NANOSECONDS;
        Intrinsics.checkNotNullParameter("sourceUnit", sourceUnit);
        // An even raw value is treated as nanoseconds and converted with truncation. For example,
        // raw 4000000 gives 2000000 ns, which is 2 ms.
        return unit.timeUnit.convert(rawValue >> 1, sourceUnit.timeUnit);
    }
}
