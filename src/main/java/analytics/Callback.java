/*
 * Single-method interface for an action with no arguments and no result.
 */
package analytics;

public interface Callback {
    void run();
}
