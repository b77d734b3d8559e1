package views;

/**
 * util.ViewFinder under the name this package's callers import; the lookups are inherited.
 */
public final class ViewFinder extends util.ViewFinder {

    private ViewFinder() {
    }
}
