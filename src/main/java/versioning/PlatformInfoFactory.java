/*
 * Builds objects on request from a container. Kind 0 reads a platform or install value through the
 * Android Context and pairs it with name in a LibraryVersion. Any other kind calls g on the f
 * field of the v7.a_2 held in target, inside a Trace section labelled by name. target holds the
 * VersionSource for kind 0 and the v7.a_2 object otherwise.
 */
package versioning;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.n4_2;

import com.google.firebase.FirebaseCommonRegistrar;

public final class PlatformInfoFactory implements v7.e_2 {
    /**
     * 0 selects the version lookup, and every other value selects the traced call.
     */
    public final int kind;
    public final String name;
    public final Object target;

    public PlatformInfoFactory(int kind, Object target, String name) {
        this.kind = kind;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object g(n4_2 container) {
        int kind = this.kind;
        String name = this.name;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    VersionSource source = (VersionSource) target;
                    // The Context is looked up from the container by its class.
                    Context context = (Context) container.a(Context.class);
                    String version;
                    // the value sources share one class; its s field selects which value is read
                    switch (((n0.a_2) source).s) {
                        case 13:
                            {
                                // Gives targetSdkVersion as text, or an empty string when there is
                                // no ApplicationInfo.
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    version = String.valueOf(applicationInfo.targetSdkVersion);
                                    break;
                                }
                                version = "";
                                break;
                            }
                        case 14:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                // ApplicationInfo.minSdkVersion exists only from API 24, so older
                                // devices report an empty string.
                                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                                    version = String.valueOf(applicationInfo.minSdkVersion);
                                    break;
                                }
                                version = "";
                                break;
                            }
                        case 15:
                            {
                                // The checks run in the order tv, watch, auto, embedded, and the
                                // first match wins. Automotive is only asked from API 23 and
                                // embedded from API 26. A device that matches none gives an empty
                                // string.
                                int sdk = Build.VERSION.SDK_INT;
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    version = "tv";
                                    break;
                                }
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    version = "watch";
                                    break;
                                }
                                if (sdk >= 23 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.automotive")) {
                                    version = "auto";
                                    break;
                                }
                                if (sdk >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                                    version = "embedded";
                                    break;
                                }
                                version = "";
                                break;
                            }
                        default:
                            {
                                // getInstallerPackageName returns null when no installer is
                                // recorded, which becomes an empty string. Otherwise the name goes
                                // through FirebaseCommonRegistrar.a.
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    version = FirebaseCommonRegistrar.a(installerPackageName);
                                    break;
                                }
                                version = "";
                                break;
                            }
                    }
                    // LibraryVersion throws on a null version, so each branch falls back to an
                    // empty string rather than null.
                    return new LibraryVersion(name, version);
                }
            default:
                {
                    v7.a_2 component = (v7.a_2) target;
                    try {
                        // beginSection and endSection must pair on one thread. The finally block
                        // closes the section even when the call throws, so sections stay balanced.
                        Trace.beginSection(name);
                        return component.f.g(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
