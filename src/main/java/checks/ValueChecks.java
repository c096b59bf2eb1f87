package checks;

/**
 * The check ViewModelStoreHolder runs on a stored entry before it fails.
 */
public final class ValueChecks {

    private ValueChecks() {
    }

    /**
     * Throws a NullPointerException for a null value.
     */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
    }
}
