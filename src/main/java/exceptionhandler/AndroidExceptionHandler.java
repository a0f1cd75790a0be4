/*
 * On API levels 26 and 27 only, handleException forwards an exception reported through an
 * execution context to the thread's uncaught-exception pre-handler. The pre-handler getter is
 * found on Thread by reflection once and then cached. On any other API level the method does
 * nothing. The handler registers itself under the exception-handler element key.
 */
package exceptionhandler;

import android.os.Build;

import coroutine.context.BaseContextElement;

import coroutine.context.ExecutionContext;

import handlers.ContextExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import keys.ElementKeys;

public final class AndroidExceptionHandler extends BaseContextElement implements ContextExceptionHandler {
    /**
     * Holds this object as a not-yet-looked-up marker, then the found Method or null after the
     * first lookup, so a failed lookup is cached and never retried; volatile so other threads see
     * the stored result.
     */
    private volatile Object _preHandler;

    public AndroidExceptionHandler() {
        super(ElementKeys.exceptionHandlerKey);
        this._preHandler = this;
    }

    public void handleException(ExecutionContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        if(26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object handler = null;
            Object cached = this._preHandler;
            Method preHandlerMethod = null;
            if(cached != this) {
                preHandlerMethod = (Method)cached;
            }
            else {
                // Any failure during the lookup is swallowed and leaves preHandlerMethod null, and
                // that null is what gets cached.
                try {
                    Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    int modifiers = method.getModifiers();
                    // only a public static method is usable
                    if((1 & modifiers) == 0 || (modifiers & 8) == 0) {
                        method = null;
                    }
                    preHandlerMethod = method;
                }
                catch(Throwable ignored) {
                }
                this._preHandler = preHandlerMethod;
            }
            // Invoked with no receiver because only a static method is kept; a null result or one
            // that is not an UncaughtExceptionHandler leaves handler null, so nothing is
            // forwarded.
            Object result = preHandlerMethod == null ? null : preHandlerMethod.invoke(null, null);
            if(result instanceof Thread.UncaughtExceptionHandler) {
                handler = result;
            }
            if(((Thread.UncaughtExceptionHandler)handler) != null) {
                ((Thread.UncaughtExceptionHandler)handler).uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
