/*
 * Plain holder with two untyped fields, both null until set.
 */
package com.google.android.gms.internal.measurement;

/**
 * The CipherData of an encrypted resource or key: s is the CipherReference URI, t the CipherValue.
 */
public final class l3_2 {
    public Object s;
    public Object t;
}
