package app.functional;

import xc.a_2;

import kotlin.Unit;

/**
 * Five-argument callback. Unlike the others, it returns Unit rather than Object.
 */
public interface Invoker5 extends a_2 {
    Unit invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
