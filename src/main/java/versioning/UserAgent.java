package versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string out of library names and versions.
 */
public final class UserAgent {
    public final LibraryRegistry registry;
    // store the joined versions, which never change
    public final String libraryVersions;

    public UserAgent(Set<LibraryVersion> versions, LibraryRegistry registry) {
        this.libraryVersions = joinVersions(versions);
        this.registry = registry;
    }

    /**
     * Joins entries as "name/version" separated by single spaces, in the set's iteration order.
     * For example, {a 1, b 2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> libraries) {
        final StringBuilder userAgent = new StringBuilder();
        final Iterator<LibraryVersion> itr = libraries.iterator();
        while (itr.hasNext()) {
            final LibraryVersion version = itr.next();
            userAgent.append(version.libraryName)
                    .append('/')
                    .append(version.version);
            if (itr.hasNext()) {
                userAgent.append(' ');
            }
        }
        return userAgent.toString();
    }

    /**
     * Returns the joined versions given at construction, followed by the versions
     * of all libraries registered in the registry, if there are any.
     *
     * @return The user agent
     */
    public final String getUserAgent() {
        final LibraryRegistry registry = this.registry;
        final Set<LibraryVersion> registered;
        // Locks the set's own monitor, the same one getLibraries uses.
        synchronized (registry.libraries) {
            registered = Collections.unmodifiableSet(registry.libraries);
        }
        if (registered.isEmpty()) {
            return libraryVersions;
        }
        // Reached only when something is registered, so the separating space never trails an empty
        // part.
        return libraryVersions + " " + joinVersions(registry.getLibraries());
    }
}
