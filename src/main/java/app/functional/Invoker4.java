/*
 * Declares a four-argument invoke over Object values that returns Object, extending a_2.
 */
package app.functional;

import xc.a_2;

public interface Invoker4 extends a_2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
