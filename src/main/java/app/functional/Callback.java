/*
 * Declares a no-argument invoke that returns an Object, extending a_2.
 */
package app.functional;

import xc.a_2;

public interface Callback extends a_2 {
    Object invoke();
}
