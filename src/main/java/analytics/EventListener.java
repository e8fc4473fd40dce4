/*
 * Single-method callback that takes each published value as an untyped Object.
 */
package analytics;

/**
 * Receives each value a provider publishes.
 */
public interface EventListener {
    void onEvent(Object obj);
}
