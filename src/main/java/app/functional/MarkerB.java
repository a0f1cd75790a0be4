/*
 * Empty interface that adds no members beyond those inherited from a_2.
 */
package app.functional;

import xc.a_2;

public interface MarkerB extends a_2 {
}
