/*
 * Abstract task that carries a mutable integer priority; no range is enforced here.
 */
package analytics;

public abstract class BaseFrame extends Task {
    public int priority;
}
