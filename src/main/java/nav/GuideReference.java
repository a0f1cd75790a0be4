package nav;

/**
 * One reference of the OPF guide.
 */
public final class GuideReference {
    public GuideReference(int kind) {
    }
}
