/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package checks;

/**
 * The check ViewModelStoreHolder runs on a stored entry before it fails, and the number check the
 * input dialogs run on a typed value.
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

    /**
     * The typed number, or 0 for text that is not a number, such as "." or "-", so the dialogs
     * reject it as they reject a zero.
     */
    public static float parseOrZero(String text) {
        // Float.parseFloat trims whitespace and accepts forms such as "1e3". Only a
        // NumberFormatException maps to 0; a null text still throws NullPointerException out of
        // this method.
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }
}
