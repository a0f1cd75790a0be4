/*
 * Both fields are required: the constructor throws NullPointerException naming the null argument.
 * Equality, hashing and toString all use the two strings together.
 */
package versioning;

/**
 * Data object holding a library name and its version.
 */
public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // libraryName is checked first, so when both are null the message is Null libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)o;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003, so objects that are equal hash alike.
        // Field order matters: swapping name and version changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.k(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }
}
