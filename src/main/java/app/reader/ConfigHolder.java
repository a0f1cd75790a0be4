/*
 * Carries one mutable l3_2 value in the public cipherData field.
 */
package app.reader;

import com.google.android.gms.internal.measurement.l3_2;

public final class ConfigHolder {
  public l3_2 cipherData;
}
