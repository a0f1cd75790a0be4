/*
 * App version settings: the latest Android version string and a forceEnabled flag, both read-only
 * through getters and compared, hashed and printed together.
 */
package com.alrevik.ekitapyurdu.network.model;

import runtime.Checks;

public final class VersionConfig {
    private boolean forceEnabled;
    private String androidLastVersion;

    public final String getAndroidLastVersion() {
        return this.androidLastVersion;
    }

    public final boolean getForceEnabled() {
        return this.forceEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VersionConfig)) return false;
        VersionConfig versionConfig = (VersionConfig) other;
        // The primitive flag is compared first with !=, so differing flags return false before the
        // string check runs.
        if (this.forceEnabled != versionConfig.forceEnabled) return false;
        return Checks.areEqual(this.androidLastVersion, versionConfig.androidLastVersion);
    }

    @Override
    public final int hashCode() {
        int forceEnabledHash = this.forceEnabled ? 1 : 0;

        // true maps to 1, so the hash is 31 plus the version string's hash when forceEnabled is
        // set, and just that hash otherwise.
        return forceEnabledHash * 31 + this.androidLastVersion.hashCode();
    }

    @Override
    public final String toString() {
        return "VersionConfig(forceEnabled=" + this.forceEnabled + ", androidLastVersion=" + this.androidLastVersion + ")";
    }
}
