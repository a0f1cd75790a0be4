/*
 * Declares a three-argument invoke over Object values that returns Object, extending a_2.
 */
package app.functional;

import xc.a_2;

public interface Invoker3 extends a_2 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
