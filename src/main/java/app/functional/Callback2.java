/*
 * Declares a one-argument invoke that takes and returns Object, extending a_2.
 */
package app.functional;

import xc.a_2;

public interface Callback2 extends a_2 {
    Object invoke(Object obj);
}
