/*
 * Holder of two untyped values. The constructor ignores both arguments, so t and u stay null until
 * set.
 */
package io.sentry;

/**
 * A RetrievalMethod of META-INF/encryption.xml: t is its URI, u its Type.
 */
public final class k2_2 {
    public Object t;
    public Object u;

    public k2_2(int kind, Object value) {
    }
}
