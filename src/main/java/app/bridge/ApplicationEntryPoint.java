package app.bridge;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** The entry points of the application component that Hilt's runtime reads. */
public interface ApplicationEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
