/*
 * Platform line separator, read once at class load; null if the property is unset.
 */
package analytics;

public final class LineSeparators {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
