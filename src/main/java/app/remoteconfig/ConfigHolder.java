/*
 * Immutable wrapper keeping the one TaskHelper client given at construction.
 */
package app.remoteconfig;

import app.compat.TaskHelper;

public final class ConfigHolder {

    public ConfigHolder(TaskHelper configClient) {
        this.client = configClient;
    }

    public final TaskHelper client;

}
