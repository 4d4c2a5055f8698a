/*
 * Runs toString on a non-null value and does nothing for null.
 */
package util;

public abstract class NullChecks {
    public static void touchNonNull(Object value) {
        if (value != null) {
            value.toString();
        }
    }
}
