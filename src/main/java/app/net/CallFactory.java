/*
 * Declares a shared NONE constant and one method that returns a Request.
 */
package app.net;

public interface CallFactory {
    p8.e_2 NONE = new p8.e_2();

    Request newCall(l0_2 route, h0_2 response);
}
