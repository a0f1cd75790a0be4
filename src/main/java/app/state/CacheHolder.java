/*
 * Holds a ComponentProvider next to a HashMap of entries, which starts out empty when the holder
 * is built.
 */
package app.state;

import android.content.Context;

import java.util.HashMap;

import components.ComponentProvider;

public final class CacheHolder {
    public final HashMap entries = new HashMap();
    public final ComponentProvider source;

    public CacheHolder(Context context, ComponentProvider componentProvider) {
        this.source = componentProvider;
    }
}
