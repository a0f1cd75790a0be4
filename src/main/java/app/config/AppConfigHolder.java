/*
 * Holds one shared DefaultOptions instance, created once when the interface is initialized.
 */
package app.config;

import options.DefaultOptions;

public interface AppConfigHolder {

    DefaultOptions defaultOptions = new DefaultOptions();
}
