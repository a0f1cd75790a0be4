package app.functional;

import xc.a_2;

import xc.j_2;

/**
 * Five-argument callback. Unlike the others, it returns j_2 rather than Object.
 */
public interface Invoker5 extends a_2 {
    j_2 invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
