/*
 * Defines one operation, making a reflective member accessible, and picks a single shared
 * implementation once by comparing JavaVersion.a with 9.
 */
package reflection;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public abstract void makeAccessible(AccessibleObject ao);

    public static final ReflectionAccessor a = JavaVersion.a < 9
            ? new ReflectionAccessorPreJava9() : new ReflectionAccessorJava9();
}
